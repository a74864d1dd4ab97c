// Stand-in of the game's read-only view of an item stack.
package net.minecraft.world.item;

public interface ItemInstance {
    Item getItem();

    int getCount();
}
