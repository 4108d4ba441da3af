/*
 * Deferred registry for block entity types in the sylemex namespace, with one type that builds
 * MarketChestBlockEntity for the market chest block; entries appear only after register attaches
 * it to the mod event bus.
 */
package com.sylemex.block.entity;

import com.sylemex.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "sylemex");

    /**
     * Calling ModBlocks.MARKET_CHEST.get() inside the supplier requires the block to be registered
     * before this type is built.
     */
    public static final RegistryObject<BlockEntityType<MarketChestBlockEntity>> MARKET_CHEST =
            BLOCK_ENTITIES.register("market_chest", () ->
                    BlockEntityType.Builder.m_155273_(
                            MarketChestBlockEntity::new,
                            ModBlocks.MARKET_CHEST.get()
                    ).m_58966_(null));

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
