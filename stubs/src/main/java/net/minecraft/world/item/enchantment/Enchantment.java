// Stand-in of the game's enchantment: the items it goes on, its max level and its effect components.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public record Enchantment(Predicate<ItemStack> supportedItems, int maxLevel, Map<DataComponentType<?>, Object> effects) {
    public boolean isSupportedItem(ItemStack stack) { return supportedItems.test(stack); }

}
