// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** SavedData by name; "saved" holds what the world file had, and what save() last wrote. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    public final CompoundTag saved;

    public DimensionDataStorage(CompoundTag saved) { this.saved = saved; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name,
                n -> saved.m_128441_(n) ? load.apply(saved.m_128469_(n)) : create.get());
    }

    /**
     * This stub writes dirty entries into the shared tag, while the game writes each to its own
     * file.
     */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                saved.m_128365_(name, data.m_7176_(new CompoundTag()));
                data.setDirty(false);
            }
        });
    }
}
