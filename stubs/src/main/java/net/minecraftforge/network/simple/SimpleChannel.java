// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message goes through bytes: its id and encoder write them, the decoder reads them back. */
public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) throw new IllegalArgumentException("Message id " + id + " registered twice");
        byType.put(type, message);
    }

    /** From the client whose code is running, to the server as its player. */
    public void sendToServer(Object message) {
        deliver(message, (ServerPlayer) Minecraft.m_91087_().f_91074_);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        target.player().client.run(() -> deliver(message, null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        // Unlike Forge, which writes the bytes to a network connection, the message is encoded,
        // decoded and handled at once on the calling thread, and a message class that was never
        // registered throws.
        Message<M> out = (Message<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(out.id());
        out.encoder().accept(message, buf);
        handle((Message<Object>) byId.get(buf.m_130242_()), buf, new NetworkEvent.Context(sender));
    }

    private static <M> void handle(Message<M> in, FriendlyByteBuf buf, NetworkEvent.Context context) {
        in.handler().accept(in.decoder().apply(buf), () -> context);
    }
}
