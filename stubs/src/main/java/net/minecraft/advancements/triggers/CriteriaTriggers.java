// Stand-in of the game's advancement triggers; a fired trigger is recorded on the player.
package net.minecraft.advancements.triggers;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public final class CriteriaTriggers {
    public static final ItemUsedOnLocationTrigger ITEM_USED_ON_BLOCK = new ItemUsedOnLocationTrigger("item_used_on_block");

    public record Fired(String trigger, BlockPos pos, ItemStack stack) {}

    private CriteriaTriggers() {}

    public record ItemUsedOnLocationTrigger(String name) {
        public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) { player.triggers.add(new Fired(name, pos, stack.copy())); }
    }
}
