// Stand-in of the game's damage type tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only one of the game's damage type tags.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> BYPASSES_SHIELD =
            TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("bypasses_shield"));

    private DamageTypeTags() {}
}
