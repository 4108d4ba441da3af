// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** Setup runs on one thread here, so queued work runs at once. */
    public void enqueueWork(Runnable work) { work.run(); }
}
