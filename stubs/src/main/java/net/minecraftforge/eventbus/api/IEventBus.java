// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.util.function.Consumer;

public interface IEventBus {
    /**
     * Forge reads the event type off the listener's generic signature; the stand-in takes it as a
     * serializable lambda, whose SerializedLambda names it.
     */
    <T extends Event> void addListener(Listener<T> listener);

    void register(Class<?> subscriber);

    <T extends Event> T post(T event);

    interface Listener<T extends Event> extends Consumer<T>, Serializable {
    }
}
