// Stand-in of the game's consumable presets.
package net.minecraft.world.item.component;

public final class Consumables {
    private Consumables() {}

    public static Consumable.Builder defaultFood() { return Consumable.builder().consumeSeconds(1.6F); }
}
