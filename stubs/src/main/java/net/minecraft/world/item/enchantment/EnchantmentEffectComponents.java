// Stand-in of the game's enchantment effect component types.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

/**
 * This component is unregistered, unlike the game's.
 */
public final class EnchantmentEffectComponents {
    public static final DataComponentType<List<CrossbowItem.ChargingSounds>> CROSSBOW_CHARGING_SOUNDS =
            DataComponentType.<List<CrossbowItem.ChargingSounds>>builder().build();

    private EnchantmentEffectComponents() {}
}
