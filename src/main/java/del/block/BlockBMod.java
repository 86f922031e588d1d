/*
 * Entry point for the frozen_blocks mod: its constructor hooks the item register onto the mod
 * event bus and subscribes the instance to the Forge event bus.
 */
package del.block;

import com.mojang.logging.LogUtils;

import del.block.item.BlockBModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(BlockBMod.MOD_ID)
public class BlockBMod {
    public static final String MOD_ID = "frozen_blocks";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BlockBMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Without this, the TOOL and DETECT entries are never added to the item registry.
        BlockBModItems.ITEMS.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
    }
}
