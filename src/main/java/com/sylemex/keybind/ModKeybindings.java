package com.sylemex.keybind;

import com.mojang.blaze3d.platform.InputConstants;
import com.sylemex.network.ModNetworking;
import com.sylemex.network.payload.TradeRequestPayload;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only key mapping registration for the trade key, and its handler on the client tick.
 */
@Mod.EventBusSubscriber(modid = "sylemex", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ModKeybindings {

    /**
     * The raw key code 73 is the GLFW code for I; players can rebind it in Controls, so code
     * should read the mapping rather than assume the key.
     */
    public static final KeyMapping TRADE_KEY = new KeyMapping(
            "key.sylemex.trade",           // translation key
            InputConstants.Type.KEYSYM,
            73,                                 // default: I
            "key.categories.sylemex"       // category shown in Controls
    );

    /**
     * Must be called from the key-mapping registration event; a mapping not registered there never
     * receives input.
     */
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(TRADE_KEY);
    }

    /**
     * Each press of the trade key sends one request; the server picks the nearest player.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        while (TRADE_KEY.m_90859_()) {
            ModNetworking.CHANNEL.sendToServer(new TradeRequestPayload());
        }
    }
}
