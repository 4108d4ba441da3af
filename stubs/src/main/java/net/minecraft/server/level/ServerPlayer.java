// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

import standin.Console;

public class ServerPlayer extends Player {
    /** This player's own client. */
    public final Minecraft client = new Minecraft(this);

    /** The UUID an offline server gives the name, so it is the same after a restart. */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    @Override
    public void m_213846_(Component message) {
        Console.print(m_7755_().getString(), message instanceof MutableComponent m ? m.chatText() : message.getString());
    }

    /** Closes the menu on the server; the client's screen just goes away, without its m_7379_. */
    @Override
    public void m_6915_() {
        if (containerMenu != null) containerMenu.removed(this);
        // The game reverts to the inventory menu instead; here null means none is open.
        containerMenu = null;
        client.setScreen(null);
    }
}
