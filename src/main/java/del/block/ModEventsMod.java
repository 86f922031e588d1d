/*
 * Adds the mod's two items to one creative inventory tab when Forge builds tab contents on the mod
 * event bus.
 */
package del.block;

import del.block.item.BlockBModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BlockBMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventsMod {
    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Every other tab is left unchanged; the tab key is compared by reference.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BlockBModItems.TOOL);
            event.accept(BlockBModItems.DETECT);
        }
    }
}
