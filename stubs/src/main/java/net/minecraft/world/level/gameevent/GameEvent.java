// Stand-in of the game's game events (vibrations), recorded by the level.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import org.jspecify.annotations.*;

/**
 * Named by string; the game's are registered holders with radii.
 */
public record GameEvent(String name) {
    public static final GameEvent BLOCK_CHANGE = new GameEvent("block_change");

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context of(@Nullable Entity source, @Nullable BlockState state) { return new Context(source, state); }

        public static Context of(@Nullable Entity source) { return new Context(source, null); }
    }
}
