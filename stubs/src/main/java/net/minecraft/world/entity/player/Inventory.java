// Stand-in of the player's inventory: 36 main slots, slot `selected` (0-8) is the main hand; as a container it
// also holds the armour slots 36-39 (always empty here) and the off hand, slot 40.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public static final int SIZE = 36;
    public final Player player;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(SIZE, ItemStack.EMPTY));
    public int selected;

    public Inventory(Player player) { this.player = player; }

    public int getContainerSize() { return SIZE + 5; }
    public ItemStack getItem(int slot) { return slot < SIZE ? items.get(slot) : slot == SIZE + 4 ? player.getOffhandItem() : ItemStack.EMPTY; }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public ItemStack getSelectedItem() { return items.get(selected); }

    /**
     * This stub fills matching stacks in slot order; the game tries the selected slot and off hand
     * first.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (ItemStack s : items) {
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                if (n > 0) { s.grow(n); stack.shrink(n); }
                if (stack.isEmpty()) return true;
            }
        }
        for (int i = 0; i < SIZE && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        }
        return stack.isEmpty();
    }

    public int countItem(net.minecraft.world.item.Item item) { return items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum(); }
}
