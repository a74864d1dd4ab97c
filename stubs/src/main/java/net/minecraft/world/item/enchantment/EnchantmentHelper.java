// Stand-in of the game's enchantment helper: levels on a stack and the effects the mod asks about.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) { return stack.getEnchantmentLevel(enchantment); }

    public static int getItemEnchantmentLevel(ResourceKey<Enchantment> key, ItemStack stack) {
        for (Map.Entry<Holder<Enchantment>, Integer> e : stack.getEnchantments().entrySet()) {
            if (e.getKey().is(key)) return e.getValue();
        }
        return 0;
    }

    /**
     * Knows only multishot, raising spread to at least 10; the game reads every enchantment's
     * spread effects.
     */
    public static float processProjectileSpread(ServerLevel level, ItemStack weapon, Entity shooter, float spread) {
        return getItemEnchantmentLevel(Enchantments.MULTISHOT, weapon) > 0 ? Math.max(spread, 10.0F) : spread;
    }

    /**
     * Hard-codes quick charge; the game reads charge time effects.
     */
    public static float modifyCrossbowChargingTime(ItemStack weapon, LivingEntity user, float seconds) {
        return seconds - 0.25F * getItemEnchantmentLevel(Enchantments.QUICK_CHARGE, weapon);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> pickHighestLevel(ItemStack stack, DataComponentType<List<T>> type) {
        T best = null;
        int bestLevel = 0;
        for (Map.Entry<Holder<Enchantment>, Integer> e : stack.getEnchantments().entrySet()) {
            List<T> values = (List<T>) e.getKey().value().effects().get(type);
            if (values != null && !values.isEmpty() && e.getValue() > bestLevel) {
                bestLevel = e.getValue();
                best = values.get(Math.min(bestLevel, values.size()) - 1);
            }
        }
        return Optional.ofNullable(best);
    }
}
