// Stand-in of the game's status effect kind.
package net.minecraft.world.effect;

public class MobEffect {
    private final boolean beneficial;

    public MobEffect(boolean beneficial) { this.beneficial = beneficial; }

}
