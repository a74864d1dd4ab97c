// Stand-in of the game's context of using an item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

/**
 * Keeps just position and face; the game's class wraps a block hit result carrying the click
 * point.
 */
public class UseOnContext {
    private final Level level;
    private final @Nullable Player player;
    private final InteractionHand hand;
    private final ItemStack item;
    private final BlockPos pos;
    private final Direction face;

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack item, BlockPos pos, Direction face) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.item = item;
        this.pos = pos;
        this.face = face;
    }

    public Level getLevel() { return level; }
    public @Nullable Player getPlayer() { return player; }
    public InteractionHand getHand() { return hand; }
    public ItemStack getItemInHand() { return item; }
    public BlockPos getClickedPos() { return pos; }
    public Direction getClickedFace() { return face; }
}
