// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.client;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

import standin.Loader;

/**
 * One player's client. Its player is the server's own player object, and the mod's client-only
 * static fields (standin.Loader.CLIENT_STATICS) are swapped in while its code runs.
 */
public class Minecraft {
    private static Minecraft current;

    public final Player f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    private final Window window = new Window();
    private final Map<Field, Object> statics = new HashMap<>(Loader.CLIENT_STATICS);

    public Minecraft(Player player) { this.f_91074_ = player; }

    public static Minecraft m_91087_() { return current; }

    public Window m_91268_() { return window; }

    /**
     * Null just clears the screen here; the game's setScreen also calls the old screen's removed()
     * and may open a title or death screen.
     */
    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.getGuiScaledHeight());
    }

    /** Runs the work as this client, then switches back to the client that ran before. */
    public void run(Runnable work) {
        Minecraft previous = current;
        if (previous == this) {
            work.run();
            return;
        }
        if (previous != null) previous.swapStatics(false);
        swapStatics(true);
        current = this;
        try {
            work.run();
        } finally {
            swapStatics(false);
            current = previous;
            if (previous != null) previous.swapStatics(true);
        }
    }

    private void swapStatics(boolean in) {
        try {
            for (Map.Entry<Field, Object> e : statics.entrySet()) {
                if (in) e.getKey().set(null, e.getValue());
                else e.setValue(e.getKey().get(null));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
