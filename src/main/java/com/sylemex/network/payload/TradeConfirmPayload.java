/*
 * Carries a Micro amount from client to server, where the handler passes it, with the sending
 * player, to TradeManager.confirmTrade on the server main thread. A null sender is ignored.
 */
package com.sylemex.network.payload;

import com.sylemex.trade.TradeManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: player clicks Confirm with a Micro offer. */
public class TradeConfirmPayload {

    private final long offerAmount;

    public TradeConfirmPayload(long offerAmount) {
        this.offerAmount = offerAmount;
    }

    // ---- Serialisation ----

    public static void encode(TradeConfirmPayload msg, FriendlyByteBuf buf) {
        // This class does no range check, so a zero or negative amount reaches confirmTrade
        // unchanged.
        buf.m_130103_(msg.offerAmount);
    }

    public static TradeConfirmPayload decode(FriendlyByteBuf buf) {
        return new TradeConfirmPayload(buf.m_130258_());
    }

    // ---- Handler (runs on SERVER) ----

    public static void handle(TradeConfirmPayload msg, NetworkEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                TradeManager.confirmTrade(player, msg.offerAmount);
            }
        });
        ctx.setPacketHandled(true);
    }
}
