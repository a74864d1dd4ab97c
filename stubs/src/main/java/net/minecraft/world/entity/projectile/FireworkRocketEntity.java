// Stand-in of the game's firework rocket fired from a crossbow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * This stub has no lifetime, boost or explosion; it only holds its item.
 */
public class FireworkRocketEntity extends Projectile {
    private final ItemStack item;

    public FireworkRocketEntity(Level level, ItemStack item, LivingEntity shooter) {
        super(EntityTypes.FIREWORK_ROCKET, level);
        this.item = item.copy();
        setOwner(shooter);
        setPos(shooter.getX(), shooter.getEyeY() - 0.15, shooter.getZ());
    }

    public ItemStack getItem() { return item; }
}
