// Stand-in (stubs/) for Minecraft 1.20.1: only what the mod calls, so it can run without the game.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> menuType;
    public final int containerId;
    /** The stack held on the cursor. */
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** Client and server read the same objects here, so data slots need no syncing. */
    protected void m_38884_(ContainerData data) { }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** Merges into matching stacks in [start, end), then fills the first empty slot; true if any moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(stack, in) && in.m_41613_() < in.m_41741_()) {
                    int add = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(add);
                    stack.m_41774_(add);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_()) {
                    // This stub puts the whole stack in with no check, while the game first tests
                    // the slot's mayPlace and caps the amount at the slot's limit.
                    slot.m_5852_(stack.split(stack.m_41613_()));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** A left click (picks up, puts down, merges or swaps with the cursor) or a shift-click. */
    public void clicked(int index, boolean quickMove, Player player) {
        // This stub does no mayPickup or mayPlace check, unlike the game.
        Slot slot = f_38839_.get(index);
        if (quickMove) {
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved)) moved = m_7648_(player, index);
            return;
        }
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            carried = in;
            slot.m_5852_(ItemStack.f_41583_);
        } else if (in.m_41619_()) {
            slot.m_5852_(carried);
            carried = ItemStack.f_41583_;
        } else if (ItemStack.m_150942_(in, carried)) {
            int add = Math.min(carried.m_41613_(), in.m_41741_() - in.m_41613_());
            in.m_41769_(add);
            carried.m_41774_(add);
            slot.m_6654_();
        } else {
            slot.m_5852_(carried);
            carried = in;
        }
    }

    /** On closing, the stack on the cursor goes back to the player. */
    public void removed(Player player) {
        if (!carried.m_41619_() && !player.m_150109_().m_36054_(carried)) player.m_36176_(carried, false);
        carried = ItemStack.f_41583_;
    }
}
