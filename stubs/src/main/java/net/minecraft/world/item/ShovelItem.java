// Stand-in of the game's shovel: tool stats on its mineable tag, and the default shovel abilities.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.neoforged.neoforge.common.*;

public class ShovelItem extends Item {
    public ShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_SHOVEL, attackDamage, attackSpeed, 0.0F));
    }

    @Override
    public boolean canPerformAction(ItemInstance stack, ItemAbility ability) { return ItemAbilities.DEFAULT_SHOVEL_ACTIONS.contains(ability); }
}
