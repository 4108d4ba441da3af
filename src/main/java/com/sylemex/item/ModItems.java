/*
 * Defers registration of the Market Chest block item, which pairs the block from ModBlocks with
 * default item properties. register must be handed an event bus before the RegistryObject can
 * resolve.
 */
package com.sylemex.item;

import com.sylemex.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "sylemex");

    public static final RegistryObject<BlockItem> MARKET_CHEST = ITEMS.register("market_chest",
        () -> new BlockItem(ModBlocks.MARKET_CHEST.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
