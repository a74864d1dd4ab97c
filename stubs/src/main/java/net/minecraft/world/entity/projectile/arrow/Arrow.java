// Stand-in of the game's plain arrow entity.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

/**
 * Carries no potion effects, unlike the game's arrow.
 */
public class Arrow extends AbstractArrow {
    public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(EntityTypes.ARROW, level, owner, pickupItemStack, firedFromWeapon);
    }
}
