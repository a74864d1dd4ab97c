// Stand-in of the game's block behaviour base and its properties (hardness, resistance, tool need).
package net.minecraft.world.level.block.state;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * Carries only id, hardness, resistance and tool need; the game's properties also hold sound,
     * light, friction and more.
     */
    public static class Properties {
        ResourceKey<Block> id;
        float destroyTime, explosionResistance;
        boolean requiresCorrectToolForDrops;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties strength(float strength) { return strength(strength, strength); }


        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }

        public ResourceKey<Block> id() { return id; }
        public float destroyTime() { return destroyTime; }
        public float explosionResistance() { return explosionResistance; }
        public boolean requiresCorrectTool() { return requiresCorrectToolForDrops; }
    }
}
