// Stand-in of the game's entity types.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.entity.projectile.arrow.*;

public final class EntityTypes {
    /**
     * These types use plain LivingEntity here; the game uses its own subclasses, such as Zombie.
     */
    public static final EntityType<LivingEntity> WITHER = of("wither");
    public static final EntityType<LivingEntity> WARDEN = of("warden");
    public static final EntityType<LivingEntity> ENDER_DRAGON = of("ender_dragon");
    public static final EntityType<LivingEntity> ZOMBIE = of("zombie");
    public static final EntityType<Player> PLAYER = of("player");
    public static final EntityType<Arrow> ARROW = of("arrow");
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = of("firework_rocket");
    public static final EntityType<ItemEntity> ITEM = of("item");

    private EntityTypes() {}

    private static <T extends Entity> EntityType<T> of(String name) { return new EntityType<>(Identifier.withDefaultNamespace(name)); }
}
