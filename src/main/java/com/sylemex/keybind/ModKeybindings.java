package com.sylemex.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

/**
 * Client-only key mapping registration for the trade key.
 */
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
}
