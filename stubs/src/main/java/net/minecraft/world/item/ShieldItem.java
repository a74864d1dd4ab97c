// Stand-in of the game's shield item (blocking comes from its BLOCKS_ATTACKS component).
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) { super(properties); }
}
