// Stand-in of the game's charged-projectiles component: the stacks loaded in a crossbow.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.world.item.*;

public final class ChargedProjectiles {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());
    private final List<ItemStack> items;

    private ChargedProjectiles(List<ItemStack> items) { this.items = items; }

    public static ChargedProjectiles of(ItemStack stack) { return ofNonEmpty(List.of(stack)); }

    public static ChargedProjectiles ofNonEmpty(List<ItemStack> stacks) {
        return new ChargedProjectiles(stacks.stream().filter(s -> !s.isEmpty()).map(ItemStack::copy).toList());
    }

    public boolean isEmpty() { return items.isEmpty(); }

    public boolean contains(Item item) { return items.stream().anyMatch(s -> s.is(item)); }

    public List<ItemStack> items() { return items.stream().map(ItemStack::copy).toList(); }

    @Override public String toString() { return "ChargedProjectiles" + items; }
}
