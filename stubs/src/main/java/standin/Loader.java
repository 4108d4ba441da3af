// Stand-in (stubs/): host code of the stand-in game, not part of Minecraft, Forge or the mod.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod as Forge would, once per process, and serves its resources. */
public class Loader {
    public static final Map<String, String> LANG = new HashMap<>();
    /** The mod's client-only static fields with their first values: each new client starts from these. */
    public static final Map<Field, Object> CLIENT_STATICS = new HashMap<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static final Pattern JSON_PAIR = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            String modId = match(resource("META-INF/mods.toml"), "modId\\s*=\\s*\"([^\"]+)\"").get(0);
            Path root = Path.of(Loader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root.resolve("assets"))) {
                for (Path lang : files.filter(f -> f.endsWith(Path.of("lang", "en_us.json"))).toList()) {
                    Matcher m = JSON_PAIR.matcher(Files.readString(lang));
                    while (m.find()) LANG.put(m.group(1), m.group(2));
                }
            }
            LANG.put("container.inventory", "Inventory");
            // Only these three vanilla items exist here, each with an English name built from its
            // id (dirt becomes "Dirt"), unlike the game's full item registry and language files.
            for (String name : List.of("diamond", "dirt", "stone")) {
                Item item = new Item(new Item.Properties());
                item.id = "minecraft:" + name;
                ForgeRegistries.ITEMS.entries.put(item.id, item);
                LANG.put(item.getDescriptionId(), Character.toUpperCase(name.charAt(0)) + name.substring(1));
            }

            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, Loader.class.getClassLoader()));
                }
            }
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) c.getDeclaredConstructor().newInstance();
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && sub.modid().equals(modId)) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
                OnlyIn onlyIn = c.getAnnotation(OnlyIn.class);
                if (onlyIn == null || onlyIn.value() != Dist.CLIENT) continue;
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    f.setAccessible(true);
                    CLIENT_STATICS.put(f, f.get(null));
                }
            }
            for (ResourceKey<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_256798_, Registries.f_279569_)) {
                for (DeferredRegister<?> register : DeferredRegister.ATTACHED) {
                    if (register.registry == registry) register.fill();
                }
            }
            // Unlike Forge, where a dedicated server never fires client setup, common setup, key
            // mapping registration and client setup all run in this one process.
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
            modBus.post(new FMLClientSetupEvent());
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** What breaking the block drops: one of each item its loot table names. */
    public static List<ItemStack> loot(Block block) {
        String[] id = block.id.split(":");
        List<ItemStack> drops = new ArrayList<>();
        // Unlike the game's loot tables, which roll pools and apply conditions and functions, this
        // drops one of each item named anywhere in the file, skips names not in the item registry,
        // and drops nothing if the file is missing.
        for (String name : match(resource("data/" + id[0] + "/loot_tables/blocks/" + id[1] + ".json"), "\"name\"\\s*:\\s*\"([^\"]+)\"")) {
            Item item = ForgeRegistries.ITEMS.entries.get(name);
            if (item != null) drops.add(new ItemStack(item, 1));
        }
        return drops;
    }

    private static String resource(String path) {
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> match(String text, String regex) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) found.add(m.group(1));
        return found;
    }
}
