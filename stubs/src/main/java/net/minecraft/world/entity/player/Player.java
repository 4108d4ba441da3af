// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final UUID uuid;
    private final String name;
    private final Inventory inventory = new Inventory(this);
    /** The open menu on the server side, or null when none is open. */
    public AbstractContainerMenu containerMenu;
    public boolean creative;

    protected Player(Level level, UUID uuid, String name) {
        super(level, 0, 64, 0);
        this.uuid = uuid;
        this.name = name;
    }

    public UUID m_20148_() { return uuid; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(level, x, y, z, stack.m_41777_());
        level.m_7967_(entity);
        stack.m_41764_(0);
        return entity;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // actionBar is ignored; the game shows such a message above the hotbar, not in chat.
        m_213846_(message);
    }

    public abstract void m_6915_();
}
