// Stand-in of the game's projectile: an owner and a flight velocity.
package net.minecraft.world.entity.projectile;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

public class Projectile extends Entity {
    private @Nullable Entity owner;

    public Projectile(EntityType<?> type, Level level) { super(type, level); }

    public @Nullable Entity getOwner() { return owner; }
    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    /**
     * The inaccuracy argument is ignored here; the game adds random spread scaled by it.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).normalize().scale(velocity);
        setDeltaMovement(v);
        setYRot((float) Math.toDegrees(Math.atan2(-v.x, v.z)));
        setXRot((float) Math.toDegrees(-Math.atan2(v.y, Math.sqrt(v.x * v.x + v.z * v.z))));
    }


    /**
     * The stack is unused here; the game runs its enchantment spawn effects with it.
     */
    public static <T extends Projectile> T spawnProjectile(T projectile, ServerLevel level, ItemStack stack, Consumer<T> aim) {
        aim.accept(projectile);
        level.addFreshEntity(projectile);
        return projectile;
    }
}
