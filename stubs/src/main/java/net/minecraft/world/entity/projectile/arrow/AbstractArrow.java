// Stand-in of the game's arrow: base damage, crit, piercing, pickup rule, and hitting a living entity.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean crit;
    private byte pierceLevel;
    private final ItemStack pickupItemStack;
    private final @Nullable ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<?> type, Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(type, level);
        this.pickupItemStack = pickupItemStack.copyWithCount(1);
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
        if (pickupItemStack.has(DataComponents.INTANGIBLE_PROJECTILE)) pickup = Pickup.CREATIVE_ONLY;
    }

    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double damage) { baseDamage = damage; }
    public boolean isCritArrow() { return crit; }
    public void setCritArrow(boolean crit) { this.crit = crit; }
    public byte getPierceLevel() { return pierceLevel; }
    public void setPierceLevel(byte level) { pierceLevel = level; }

    public boolean hitEntity(LivingEntity target) {
        if (!(level() instanceof ServerLevel server)) return false;
        // Speed below 1 counts as 1 and crit adds nothing here; the game multiplies by raw speed
        // and adds a random crit bonus.
        float damage = (float) Math.ceil(Math.max(getDeltaMovement().length(), 1.0) * baseDamage);
        if (isOnFire()) target.igniteForSeconds(5.0F);
        boolean hurt = target.hurtServer(server, new DamageSource(DamageType.ARROW, this, getOwner()), damage);
        if (pierceLevel <= 0) discard();
        return hurt;
    }
}
