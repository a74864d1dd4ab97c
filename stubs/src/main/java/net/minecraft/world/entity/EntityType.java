// Stand-in of the game's entity type: an id.
package net.minecraft.world.entity;

import net.minecraft.resources.*;

public final class EntityType<T extends Entity> {
    private final Identifier id;

    public EntityType(Identifier id) { this.id = id; }

    public Identifier id() { return id; }

    @Override public String toString() { return id.toString(); }
}
