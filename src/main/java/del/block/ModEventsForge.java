/*
 * Keeps the stored frozen-block lists in step with the world: a level's list is read from disk
 * when it loads and written back when it unloads, and positions lose their frozen mark when broken
 * or blown up.
 */
package del.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BlockBMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEventsForge {
    @SubscribeEvent
    public static void worldLoad(LevelEvent.Load event) {
        // Replaces this dimension's in-memory list with the file's contents, creating an empty
        // file the first time.
        BlockData.loadList(event.getLevel());
    }

    @SubscribeEvent
    public static void worldUnload(LevelEvent.Unload event) {
        BlockData.saveList(event.getLevel());
    }

    // A broken block is no longer frozen
    @SubscribeEvent
    public static void blockBreak(BlockEvent.BreakEvent event) {
        BlockData.setFrozen(event.getLevel(), event.getPos(), false);
    }

    // Blocks destroyed by an explosion are no longer frozen
    @SubscribeEvent
    public static void blockBreakExplosion(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        for (BlockPos pos : event.getAffectedBlocks()) {
            BlockData.setFrozen(level, pos, false);
        }
    }
}
