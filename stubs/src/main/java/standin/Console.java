// Stand-in (stubs/): host code of the stand-in game, not part of Minecraft, Forge or the mod.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The program's start: loads the mod, starts a server on a world folder and reads one action a
 * line (see README). Each printed line starts with whose it is: [NAME], [console] or [world].
 */
public class Console {
    private static final Map<String, Integer> KEYS = Map.of("ESCAPE", 256, "ENTER", 257, "TAB", 258, "BACKSPACE", 259);
    private static List<String> printed = new ArrayList<>();

    private final Path world;
    public final MinecraftServer server;
    private final ServerLevel level;
    public boolean stopped;

    public Console(Path world) throws IOException {
        Loader.load();
        this.world = world;
        CompoundTag saved = WorldFile.read(world);
        server = new MinecraftServer(saved.m_128469_("data"));
        level = server.m_129783_();
        WorldFile.loadBlocks(level, saved.m_128469_("blocks"));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands));
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console(Path.of(args.length > 1 && args[0].equals("--world") ? args[1] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !console.stopped && (line = in.readLine()) != null; ) console.exec(line);
        if (!console.stopped) console.exec("stop");
    }

    public static void print(String who, String text) {
        String line = "[" + who + "] " + text;
        System.out.println(line);
        printed.add(line);
    }

    /** Runs one line and returns the lines it printed. */
    public List<String> exec(String line) {
        printed = new ArrayList<>();
        String[] words = line.trim().split(" +");
        try {
            act(line.trim(), words);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            print("console", e instanceof IllegalArgumentException ? e.getMessage() : "incomplete line: " + line);
        }
        return printed;
    }

    private void act(String line, String[] w) {
        switch (w[0]) {
            case "" -> { }
            case "join" -> {
                if (server.m_6846_().getPlayerByName(w[1]) != null) throw new IllegalArgumentException(w[1] + " is already online");
                ServerPlayer player = new ServerPlayer(level, w[1]);
                server.m_6846_().players.add(player);
                level.m_6907_().add(player);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "leave" -> leave(player(w[1]));
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.entries.get(w[2]);
                if (item == null) throw new IllegalArgumentException("no item " + w[2]);
                player(w[1]).m_150109_().m_36054_(new ItemStack(item, w.length > 3 ? Integer.parseInt(w[3]) : 1));
            }
            case "console" -> server.runCommand(new CommandSourceStack(server, null), rest(line, 1));
            case "tabs" -> Registries.f_279569_.entries.values().forEach(tab -> print("console", "tab " + tab.title.getString()
                    + ": " + String.join(", ", tab.displayItems().stream().map(i -> i.m_7968_().m_41786_().getString()).toList())));
            case "controls" -> Loader.KEY_MAPPINGS.forEach(k -> print("console", lang(k.category) + ": " + lang(k.name)
                    + " = " + KEYS.entrySet().stream().filter(e -> e.getValue() == k.keyCode).map(Map.Entry::getKey)
                    .findFirst().orElse(String.valueOf((char) k.keyCode))));
            case "save" -> save();
            case "stop" -> {
                List.copyOf(server.m_6846_().players).forEach(this::leave);
                save();
                stopped = true;
            }
            default -> playerAction(player(w[0]), line, w);
        }
    }

    private void playerAction(ServerPlayer player, String line, String[] w) {
        String name = w[0];
        if (w[1].startsWith("/")) {
            server.runCommand(new CommandSourceStack(server, player), rest(line, 1));
            return;
        }
        switch (w[1]) {
            case "tp" -> {
                player.x = Double.parseDouble(w[2]);
                player.y = Double.parseDouble(w[3]);
                player.z = Double.parseDouble(w[4]);
            }
            case "gamemode" -> player.creative = w[2].equals("creative");
            case "place" -> place(player, pos(w));
            case "use" -> {
                BlockPos pos = pos(w);
                BlockState state = block(pos);
                // Unlike the game, no item use is tried first and no adjacent block is checked:
                // the block's own use method gets the main hand and a hit at its own position.
                state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
            }
            case "break" -> breakBlock(player, pos(w));
            case "key" -> player.client.run(() -> key(player.client, w[2]));
            case "type" -> player.client.run(() -> widget(player.client, EditBox.class, null).charTyped(rest(line, 2)));
            case "click" -> player.client.run(() -> widget(player.client, Button.class, rest(line, 2)).click());
            case "slot", "shift" -> {
                AbstractContainerMenu menu = player.containerMenu;
                if (menu == null) throw new IllegalArgumentException(name + " has no menu open");
                menu.clicked(Integer.parseInt(w[2]), w[1].equals("shift"), player);
            }
            case "screen", "hud" -> player.client.run(() -> {
                GuiGraphics graphics = new GuiGraphics();
                if (w[1].equals("hud")) MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
                else screen(player.client).m_88315_(graphics, -1, -1, 0);
                graphics.drawn.forEach(thing -> print(name, thing));
            });
            case "inv" -> {
                Inventory inventory = player.m_150109_();
                for (int i = 0; i < inventory.m_6643_(); i++) {
                    if (!inventory.m_8020_(i).m_41619_()) print(name, "inv " + i + " " + inventory.m_8020_(i));
                }
            }
            default -> throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_6915_();
        server.m_6846_().players.remove(player);
        level.m_6907_().remove(player);
    }

    private void save() {
        level.m_8895_().save();
        CompoundTag root = new CompoundTag();
        root.m_128365_("data", level.m_8895_().saved);
        root.m_128365_("blocks", WorldFile.saveBlocks(level));
        try {
            WorldFile.write(world, root);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        print("world", "saved " + world);
    }

    private void place(ServerPlayer player, BlockPos pos) {
        // Unlike the game, which places the block of the item in the player's hand on a clicked
        // face, this takes the first block item in inventory slot order, puts its default state at
        // the given empty position and uses one from the stack unless the player is in creative
        // mode.
        if (level.m_8055_(pos) != null) throw new IllegalArgumentException("there is a block at " + pos);
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41619_() || !(stack.getItem() instanceof BlockItem item)) continue;
            level.setBlock(pos, item.getBlock().defaultBlockState());
            if (!player.m_7500_()) stack.m_41774_(1);
            print("world", player.m_7755_().getString() + " placed " + lang(item.getDescriptionId()) + " at " + pos);
            return;
        }
        throw new IllegalArgumentException(player.m_7755_().getString() + " holds no block item");
    }

    /** As the game breaks a block: the break event, then playerWillDestroy, removal and the drops. */
    private void breakBlock(ServerPlayer player, BlockPos pos) {
        BlockState state = block(pos);
        String who = player.m_7755_().getString();
        Block block = state.m_60734_();
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) {
            print("world", who + " could not break " + lang(block.getDescriptionId()) + " at " + pos);
            return;
        }
        boolean drops = !player.m_7500_() && block.canHarvestBlock(state, level, pos, player);
        print("world", who + " broke " + lang(block.getDescriptionId()) + " at " + pos);
        block.m_5707_(level, pos, state, player);
        level.removeBlock(pos);
        if (drops) {
            for (ItemStack drop : Loader.loot(block)) {
                // The game scatters drops a little around the block; here each drop spawns exactly
                // at the block's centre.
                level.m_7967_(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, drop));
            }
        }
    }

    /** With a screen open, the key goes to it (its text field counts as clicked into); else to the key mappings, then a client tick. */
    private static void key(Minecraft client, String key) {
        int code = KEYS.getOrDefault(key.toUpperCase(), (int) Character.toUpperCase(key.charAt(0)));
        if (client.f_91080_ != null) {
            // The game moves focus to a text field only when it is clicked, but here the screen's
            // first text field is focused before every key, so typed keys always reach it.
            client.f_91080_.widgets.stream().filter(EditBox.class::isInstance).findFirst().ifPresent(f -> f.focused = true);
            client.f_91080_.m_7933_(code, 0, 0);
            return;
        }
        Loader.KEY_MAPPINGS.stream().filter(k -> k.keyCode == code).forEach(KeyMapping::click);
        // The game ticks the client about twenty times a second whether or not a key is pressed;
        // here one client tick runs only after a key with no screen open, so key mappings clicked
        // above are seen on that tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }

    private static Screen screen(Minecraft client) {
        if (client.f_91080_ == null) throw new IllegalArgumentException(client.f_91074_.m_7755_().getString() + " has no screen open");
        return client.f_91080_;
    }

    /** The open screen's widget of that kind (a button by its label); a text field is focused, as a click would. */
    private static <T extends AbstractWidget> T widget(Minecraft client, Class<T> kind, String label) {
        for (AbstractWidget w : screen(client).widgets) {
            if (kind.isInstance(w) && (label == null || ((Button) w).label().equals(label))) {
                w.focused = w instanceof EditBox;
                return kind.cast(w);
            }
        }
        throw new IllegalArgumentException("no " + (label == null ? "text field" : "button " + label) + " on the screen");
    }

    private BlockState block(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state == null) throw new IllegalArgumentException("no block at " + pos);
        return state;
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
    }

    private static String rest(String line, int words) {
        return line.split(" +", words + 1)[words];
    }

    private static String lang(String key) {
        return Loader.LANG.getOrDefault(key, key);
    }
}
