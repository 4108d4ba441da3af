// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId;

    /**
     * Opens the menu on the server; the player's client builds its own from the extra data and
     * opens the screen registered for the menu type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.containerMenu != null) player.m_6915_();
        // Ids here only grow and are shared by all players; the game counts per player, from 1 to
        // 100 and round again.
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        player.containerMenu = menu;
        MenuType<?> type = menu.getType();
        Component title = provider.m_5446_();
        // The client side runs directly here; Forge sends the menu and extra data over the
        // connection.
        player.client.run(() -> {
            Minecraft mc = Minecraft.m_91087_();
            Inventory inventory = mc.f_91074_.m_150109_();
            mc.setScreen(MenuScreens.create(type, type.create(id, inventory, extraData), inventory, title));
        });
    }
}
