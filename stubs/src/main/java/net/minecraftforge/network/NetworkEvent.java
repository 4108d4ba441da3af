// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** The sender is the player for a message to the server, null for one to a client. */
        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        /** One thread serves network and game here, so queued work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }

        /**
         * Does nothing here; in Forge this records whether the packet was handled.
         */
        public void setPacketHandled(boolean handled) { }
    }
}
