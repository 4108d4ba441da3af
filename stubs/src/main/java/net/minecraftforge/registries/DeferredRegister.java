// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    /** Every register attached to a mod bus, filled by the loader in registry order. */
    public static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();

    public final ResourceKey<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * An entry added after fill is accepted here but never built; Forge throws instead.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) { ATTACHED.add(this); }

    /** Builds every entry and puts it in its registry. */
    @SuppressWarnings("unchecked")
    public void fill() {
        entries.forEach((object, supplier) -> {
            String id = object.id;
            Object value = supplier.get();
            if (value instanceof Block block) block.id = id;
            if (value instanceof Item item) item.id = id;
            ((RegistryObject<Object>) object).set(value);
            registry.entries.put(id, (T) value);
        });
    }
}
