/*
 * Carries one boolean from the trade target to the server. True routes the sender to
 * TradeManager.acceptTradeRequest and false to declineTradeRequest, both on the server main
 * thread. The message holds no reference to a request, only the responding player.
 */
package com.sylemex.network.payload;

import com.sylemex.trade.TradeManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: target accepts or declines a trade request. */
public class TradeRespondPayload {

    private final boolean accepted;

    public TradeRespondPayload(boolean accepted) {
        this.accepted = accepted;
    }

    // ---- Serialisation ----

    public static void encode(TradeRespondPayload msg, FriendlyByteBuf buf) {
        // One boolean is the whole wire format, and decode reads it back the same way.
        buf.writeBoolean(msg.accepted);
    }

    public static TradeRespondPayload decode(FriendlyByteBuf buf) {
        return new TradeRespondPayload(buf.readBoolean());
    }

    // ---- Handler (runs on SERVER) ----

    public static void handle(TradeRespondPayload msg, NetworkEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                if (msg.accepted) {
                    TradeManager.acceptTradeRequest(player);
                } else {
                    TradeManager.declineTradeRequest(player);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
