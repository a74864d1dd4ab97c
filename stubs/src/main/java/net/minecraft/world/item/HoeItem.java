// Stand-in of the game's hoe: tool stats on its mineable tag, and the default hoe abilities.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.neoforged.neoforge.common.*;

public class HoeItem extends Item {
    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_HOE, attackDamage, attackSpeed, 0.0F));
    }

    @Override
    public boolean canPerformAction(ItemInstance stack, ItemAbility ability) { return ItemAbilities.DEFAULT_HOE_ACTIONS.contains(ability); }
}
