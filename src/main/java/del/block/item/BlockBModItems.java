/*
 * Declares the mod's item register and its two entries, tool (the freeze toggle) and detect (the
 * frozen-state checker), which exist only once the register is attached to the mod event bus.
 */
package del.block.item;

import del.block.BlockBMod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockBModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, BlockBMod.MOD_ID);

    public static final RegistryObject<Item> TOOL = ITEMS.register("tool",
        () -> new BlockPauserItem(new Item.Properties()));

    public static final RegistryObject<Item> DETECT = ITEMS.register("detect",
        () -> new BlockPauseDetectionItem(new Item.Properties()));
}
