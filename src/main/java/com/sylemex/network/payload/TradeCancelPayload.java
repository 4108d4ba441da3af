package com.sylemex.network.payload;

import com.sylemex.trade.TradeManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Either party cancels the trade at any point. */
public class TradeCancelPayload {

    /**
     * The payload has no fields, so nothing goes on the wire beyond the message id.
     */
    public static void encode(TradeCancelPayload msg, FriendlyByteBuf buf) { }

    public static TradeCancelPayload decode(FriendlyByteBuf buf) {
        return new TradeCancelPayload();
    }

    public static void handle(TradeCancelPayload msg, NetworkEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                // The sender is the one cancelling; a player who is not in a trade is left to
                // TradeManager to handle.
                TradeManager.cancelTrade(player);
            }
        });
        ctx.setPacketHandled(true);
    }
}
