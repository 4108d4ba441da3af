// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.resources;

import java.util.LinkedHashMap;
import java.util.Map;

/** A registry: the stand-in keeps its entries here, by id ("sylemex:market_chest"). */
public class ResourceKey<T> {
    public final String name;
    public final Map<String, T> entries = new LinkedHashMap<>();

    public ResourceKey(String name) { this.name = name; }
}
