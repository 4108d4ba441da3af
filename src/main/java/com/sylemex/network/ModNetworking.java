/*
 * Builds the mod's single network channel and binds each payload class to its encoder, decoder and
 * handler, so that packets sent through CHANNEL, such as the trade key's request, become objects
 * again on the receiving side. The channel is created when the class loads. register must then run
 * during common setup before any packet is sent.
 */
package com.sylemex.network;

import com.sylemex.network.payload.MarketChestSaveConfigPayload;
import com.sylemex.network.payload.MarketChestTransactPayload;
import com.sylemex.network.payload.SyncBalancePayload;
import com.sylemex.network.payload.TradeCancelPayload;
import com.sylemex.network.payload.TradeConfirmPayload;
import com.sylemex.network.payload.TradeRequestPayload;
import com.sylemex.network.payload.TradeRespondPayload;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {

    /**
     * Both peers must report this same string, because the client and server acceptance checks
     * compare with equals, so a peer on another version is refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Next discriminator to hand out. Each registration takes the current value and increments it,
     * so the first type gets 0 and the seventh gets 6.
     */
    private static int id = 0;

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("sylemex", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register(FMLCommonSetupEvent event) {
        // Discriminators follow the order of these calls, so client and server must register the
        // same types in the same order, and inserting a type in the middle shifts every id after
        // it. Each handler lambda unwraps the context supplier and passes the context to the
        // payload's static handle.
        CHANNEL.registerMessage(id++, SyncBalancePayload.class,
                SyncBalancePayload::encode,
                SyncBalancePayload::decode,
                (msg, ctxSup) -> SyncBalancePayload.handle(msg, ctxSup.get()));

        CHANNEL.registerMessage(id++, TradeRequestPayload.class,
                TradeRequestPayload::encode,
                TradeRequestPayload::decode,
                (msg, ctxSup) -> TradeRequestPayload.handle(msg, ctxSup.get()));

        CHANNEL.registerMessage(id++, TradeRespondPayload.class,
                TradeRespondPayload::encode,
                TradeRespondPayload::decode,
                (msg, ctxSup) -> TradeRespondPayload.handle(msg, ctxSup.get()));

        CHANNEL.registerMessage(id++, TradeConfirmPayload.class,
                TradeConfirmPayload::encode,
                TradeConfirmPayload::decode,
                (msg, ctxSup) -> TradeConfirmPayload.handle(msg, ctxSup.get()));

        CHANNEL.registerMessage(id++, TradeCancelPayload.class,
                TradeCancelPayload::encode,
                TradeCancelPayload::decode,
                (msg, ctxSup) -> TradeCancelPayload.handle(msg, ctxSup.get()));

        CHANNEL.registerMessage(id++, MarketChestSaveConfigPayload.class,
                MarketChestSaveConfigPayload::encode,
                MarketChestSaveConfigPayload::decode,
                (msg, ctxSup) -> MarketChestSaveConfigPayload.handle(msg, ctxSup.get()));

        CHANNEL.registerMessage(id++, MarketChestTransactPayload.class,
                MarketChestTransactPayload::encode,
                MarketChestTransactPayload::decode,
                (msg, ctxSup) -> MarketChestTransactPayload.handle(msg, ctxSup.get()));
    }
}
