// Stand-in of the game's bow/crossbow base: ammo, drawing, building and firing projectiles.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = s -> s.getItem() instanceof ArrowItem;
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(s -> s.is(Items.FIREWORK_ROCKET));

    public ProjectileWeaponItem(Properties properties) { super(properties); }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    public Predicate<ItemStack> getSupportedHeldProjectiles() { return getAllSupportedProjectiles(); }

    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles,
                         float power, float uncertainty, boolean isCrit, @Nullable LivingEntity target) {
        float spread = EnchantmentHelper.processProjectileSpread(level, weapon, shooter, 0.0F);
        int n = projectiles.size();
        float step = n == 1 ? 0.0F : 2.0F * spread / (n - 1);
        float offset = (n - 1) % 2 * step / 2.0F;
        float dir = 1.0F;
        for (int i = 0; i < n; i++) {
            ItemStack p = projectiles.get(i);
            if (p.isEmpty()) continue;
            float angle = offset + dir * ((i + 1) / 2) * step;
            dir = -dir;
            int index = i;
            Projectile.spawnProjectile(createProjectile(level, shooter, weapon, p, isCrit), level, p,
                    e -> shootProjectile(shooter, e, index, power, uncertainty, angle, target));
            weapon.hurtAndBreak(getDurabilityUse(p), shooter, hand.asEquipmentSlot());
            if (weapon.isEmpty()) return;
        }
    }

    /**
     * This method is abstract in the game, where each weapon aims for itself; this stub's default
     * turns the shooter's look vector by the angle about the vertical axis.
     */
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float power, float uncertainty,
                                   float angle, @Nullable LivingEntity target) {
        Vec3 d = shooter.getLookAngle().yRot((float) Math.toRadians(angle));
        projectile.shoot(d.x, d.y, d.z, power, uncertainty);
    }

    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
        ArrowItem item = projectile.getItem() instanceof ArrowItem a ? a : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = item.createArrow(level, projectile, shooter, weapon);
        if (isCrit) arrow.setCritArrow(true);
        arrow.setPierceLevel((byte) EnchantmentHelper.getItemEnchantmentLevel(Enchantments.PIERCING, weapon));
        return customArrow(arrow, projectile, weapon);
    }

    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) { return arrow; }

    protected int getDurabilityUse(ItemStack projectile) { return 1; }

    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) return List.of();
        // Multishot at any level gives exactly three here, and only infinite materials spare the
        // ammo; the game asks enchantment effects for both the count and the ammo use, so Infinity
        // can also keep the arrow.
        int n = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.MULTISHOT, weapon) > 0 ? 3 : 1;
        List<ItemStack> out = new ArrayList<>();
        ItemStack first = shooter.hasInfiniteMaterials() ? ammo.copyWithCount(1) : ammo.split(1);
        out.add(first);
        for (int i = 1; i < n; i++) {
            ItemStack extra = first.copyWithCount(1);
            extra.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
            out.add(extra);
        }
        return out;
    }
}
