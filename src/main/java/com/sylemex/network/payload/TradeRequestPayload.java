package com.sylemex.network.payload;

import com.sylemex.trade.TradeManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: player wants to initiate a trade. */
public class TradeRequestPayload {

    // Simple packet with no data.
    public static void encode(TradeRequestPayload msg, FriendlyByteBuf buf) { }

    /**
     * The packet carries no fields, so a fresh empty instance stands for the request.
     */
    public static TradeRequestPayload decode(FriendlyByteBuf buf) {
        return new TradeRequestPayload();
    }

    // ---- Handler (runs on SERVER) ----

    public static void handle(TradeRequestPayload msg, NetworkEvent.Context ctx) {
        // The sender is the only input; the trade target is chosen on the server.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender != null) {
                TradeManager.sendTradeRequest(sender);
            }
        });
        ctx.setPacketHandled(true);
    }
}
