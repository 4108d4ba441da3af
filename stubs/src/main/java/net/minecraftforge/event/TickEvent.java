// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    /**
     * This stub has no phase, while Forge fires the event twice per tick, at START and END.
     */
    public static class ClientTickEvent extends TickEvent {
    }
}
