// Stand-in (stubs/): host code of the stand-in game, not part of Minecraft, Forge or the mod.
package standin;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** An event bus: each event goes to the listeners of its class or a superclass, in the order added. */
public class EventBus implements IEventBus {
    private record Entry(Class<?> type, Consumer<Event> listener) {
    }

    private final List<Entry> entries = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Listener<T> listener) {
        entries.add(new Entry(eventType(listener), (Consumer<Event>) listener));
    }

    /** Adds the static @SubscribeEvent methods of a class, each for the event type it takes. */
    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            method.setAccessible(true);
            entries.add(new Entry(method.getParameterTypes()[0], event -> invoke(method, event)));
        }
    }

    @Override
    public <T extends Event> T post(T event) {
        // Listeners run only in the order added; Forge also sorts them by priority.
        for (Entry entry : List.copyOf(entries)) {
            // Every matching listener gets a cancelled event here; Forge skips listeners that did
            // not ask for cancelled events.
            if (entry.type().isInstance(event)) entry.listener().accept(event);
        }
        return event;
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parameter type named by the serialized form of a lambda or method reference. */
    private static Class<?> eventType(Serializable listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String signature = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            String name = signature.substring(2, signature.indexOf(';')).replace('/', '.');
            return Class.forName(name, false, listener.getClass().getClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot tell the event type of " + listener, e);
        }
    }
}
