// Stand-in of the game's enchantment keys; the host registers the matching enchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class Enchantments {
    private static final Predicate<ItemStack> BOW = s -> s.getItem() instanceof BowItem;
    private static final Predicate<ItemStack> CROSSBOW = s -> s.getItem() instanceof CrossbowItem;

    public static final ResourceKey<Enchantment> FLAME = register("flame", BOW, 1);
    public static final ResourceKey<Enchantment> QUICK_CHARGE = register("quick_charge", CROSSBOW, 3);
    public static final ResourceKey<Enchantment> MULTISHOT = register("multishot", CROSSBOW, 1);
    public static final ResourceKey<Enchantment> PIERCING = register("piercing", CROSSBOW, 4);

    private Enchantments() {}

    public static void bootstrap() {}

    private static ResourceKey<Enchantment> register(String name, Predicate<ItemStack> supported, int maxLevel) {
        Identifier id = Identifier.withDefaultNamespace(name);
        // Registers each at class load with no effects, while the game loads enchantments from
        // data.
        Registry.register(Registry.of(Registries.ENCHANTMENT), id, new Enchantment(supported, maxLevel, Map.of()));
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
