// Stand-in of the game's block state (one per block in the stand-in): reads its block's tags and properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.*;
import org.jspecify.annotations.*;

/**
 * One state per block with no properties; the game's states carry property values, so a block has
 * many.
 */
public final class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag); }
    public boolean isAir() { return block == Blocks.AIR; }
    public float getDestroySpeed(Level level, BlockPos pos) { return block.properties().destroyTime(); }
    public boolean requiresCorrectToolForDrops() { return block.properties().requiresCorrectTool(); }
    public boolean hasBlockEntity() { return block.hasBlockEntity(); }

    public boolean canHarvestBlock(Level level, BlockPos pos, Player player) { return player.hasCorrectToolForDrops(this); }

    public @Nullable BlockState getToolModifiedState(UseOnContext context, ItemAbility ability, boolean simulate) {
        return block.getToolModifiedState(this, context, ability, simulate);
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(block) + "}"; }
}
