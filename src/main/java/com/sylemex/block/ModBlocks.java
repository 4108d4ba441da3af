/*
 * Deferred block registry for the sylemex namespace holding one block, the market chest; nothing
 * is registered until register attaches it to the mod event bus.
 */
package com.sylemex.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "sylemex");

    /**
     * The supplier builds the block lazily from a chain of property settings, among them a 2.5F
     * value and a sound type.
     */
    public static final RegistryObject<MarketChestBlock> MARKET_CHEST =
            BLOCKS.register("market_chest", () ->
                    new MarketChestBlock(BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.5F)
                            .m_60918_(SoundType.f_56736_)
                            .m_60999_()));

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
