// Stand-in of the game's damage source: a type, the direct entity and the causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import org.jspecify.annotations.*;

public record DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
    public DamageSource(DamageType type) { this(type, null, null); }

    public @Nullable Entity getDirectEntity() { return directEntity; }

    public @Nullable Entity getEntity() { return causingEntity; }

}
