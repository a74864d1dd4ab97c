// Stand-in of the game's damage type.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
    public static final DamageType GENERIC = new DamageType("generic");
    public static final DamageType ARROW = new DamageType("arrow");
}
