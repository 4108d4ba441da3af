// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import standin.Console;

/** The source of a command: a player, or the server console when player is null. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public ServerPlayer m_230896_() { return player; }
    public MinecraftServer m_81377_() { return server; }

    /**
     * allowLogging is ignored here; in the game it also informs other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { send(message.get()); }

    public void m_81352_(Component message) { send(message); }

    /** Success and failure alike go to the player's chat, or to the console. */
    private void send(Component message) {
        if (player != null) player.m_213846_(message);
        else Console.print("console", message.getString());
    }
}
