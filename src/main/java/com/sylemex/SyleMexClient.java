/*
 * Client-side setup for the mod, run on the mod event bus only in the client distribution: it
 * registers menu screens and passes key mapping registration to ModKeybindings.
 */
package com.sylemex;

import com.sylemex.keybind.ModKeybindings;
import com.sylemex.screen.ModMenuTypes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "sylemex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SyleMexClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers screen registration to the main thread instead of running it on the
        // parallel setup thread.
        event.enqueueWork(() -> {
            ModMenuTypes.registerScreens();
        });
    }

    @SubscribeEvent
    public static void onRegisterKeybindings(RegisterKeyMappingsEvent event) {
        ModKeybindings.register(event);
    }
}
