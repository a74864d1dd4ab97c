// Stand-in of the game's status effects, registered under minecraft:<name>.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only twelve effects exist here, each with only a beneficial flag; the game registers many more,
 * such as poison, each with a category and a colour.
 */
public final class MobEffects {
    public static final Holder<MobEffect> HASTE = register("haste", true);
    public static final Holder<MobEffect> STRENGTH = register("strength", true);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", true);
    public static final Holder<MobEffect> RESISTANCE = register("resistance", true);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", true);
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing", true);
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", true);
    public static final Holder<MobEffect> ABSORPTION = register("absorption", true);
    public static final Holder<MobEffect> GLOWING = register("glowing", false);
    public static final Holder<MobEffect> LUCK = register("luck", true);
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village", true);
    public static final Holder<MobEffect> DARKNESS = register("darkness", false);

    private MobEffects() {}

    private static Holder<MobEffect> register(String name, boolean beneficial) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.withDefaultNamespace(name), new MobEffect(beneficial));
    }
}
