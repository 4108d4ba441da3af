package com.sylemex.network.payload;

import com.sylemex.trade.TradeManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Either party cancels the trade at any point. */
public record TradeCancelPayload() implements CustomPacketPayload {

    public static final Type<TradeCancelPayload> TYPE = new Type<>(
            new ResourceLocation("sylemex", "trade_cancel")
    );

    /**
     * The payload has no fields, so nothing goes on the wire beyond the type id.
     */
    public static final StreamCodec<FriendlyByteBuf, TradeCancelPayload> STREAM_CODEC =
            StreamCodec.unit(new TradeCancelPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(TradeCancelPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // The sender is the one cancelling; a player who is not in a trade is left to
                // TradeManager to handle.
                TradeManager.cancelTrade(player);
            }
        });
    }
}
