// Stand-in (stubs/) for Forge 47 (Minecraft 1.20.1): only what the mod calls, so it can run without Forge.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    /**
     * This stub lets any event be canceled, while Forge throws unless the event type is
     * cancelable.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
