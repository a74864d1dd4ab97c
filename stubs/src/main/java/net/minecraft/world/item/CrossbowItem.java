// Stand-in of the game's crossbow base: charged projectiles, firing them, and fireworks.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

public class CrossbowItem extends ProjectileWeaponItem {
    public record ChargingSounds(Optional<Holder<SoundEvent>> start, Optional<Holder<SoundEvent>> mid, Optional<Holder<SoundEvent>> end) {}

    public CrossbowItem(Properties properties) { super(properties); }

    public static boolean isCharged(ItemStack stack) {
        ChargedProjectiles c = stack.get(DataComponents.CHARGED_PROJECTILES);
        return c != null && !c.isEmpty();
    }

    /**
     * This stub awards no item-use stat and fires no advancement trigger, unlike the game.
     */
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float power,
                                float uncertainty, @Nullable LivingEntity target) {
        if (!(level instanceof ServerLevel server)) return;
        ChargedProjectiles charged = weapon.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        if (charged == null || charged.isEmpty()) return;
        shoot(server, shooter, hand, weapon, charged.items(), power, uncertainty, shooter instanceof Player, target);
        level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(), SoundEvents.CROSSBOW_SHOOT, shooter.getSoundSource(), 1.0F, 1.0F);
    }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
        if (projectile.is(Items.FIREWORK_ROCKET)) return new FireworkRocketEntity(level, projectile, shooter);
        return super.createProjectile(level, shooter, weapon, projectile, isCrit);
    }

    /**
     * This stub fixes the value at 72000; the game uses the crossbow's charge time plus three
     * ticks.
     */
    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    @Override public Predicate<ItemStack> getSupportedHeldProjectiles() { return ARROW_OR_FIREWORK; }

    @Override public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
}
