/*
 * Registers the mod's content holders on the mod event bus during construction, and hooks command
 * registration onto the game-wide Forge bus.
 */
package com.sylemex;

import com.sylemex.block.ModBlocks;
import com.sylemex.block.entity.ModBlockEntities;
import com.sylemex.command.MicroCommands;
import com.sylemex.item.ModCreativeTabs;
import com.sylemex.item.ModItems;
import com.sylemex.network.ModNetworking;
import com.sylemex.screen.ModMenuTypes;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Common entry point, loaded on both client and server; only registration happens here, and
 * client-only setup lives in SyleMexClient.
 */
@Mod(SyleMex.MOD_ID)
public class SyleMex {
    public static final String MOD_ID = "sylemex";

    public SyleMex() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each holder class receives the mod bus to register against, while ModNetworking is added
        // as a listener, so its register method runs only when the mod bus fires the event it
        // accepts.
        ModBlocks.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        modEventBus.addListener(ModNetworking::register);

        // RegisterCommandsEvent is posted on MinecraftForge.EVENT_BUS rather than the mod bus, so
        // this listener must be attached there to receive it.
        MinecraftForge.EVENT_BUS.addListener(SyleMex::onRegisterCommands);
    }

    /**
     * Passes the event's command dispatcher to MicroCommands, which adds its commands to it.
     */
    private static void onRegisterCommands(RegisterCommandsEvent event) {
        MicroCommands.register(event.getDispatcher());
    }
}
