// Stand-in of the game's axe: tool stats on its mineable tag, and the default axe abilities.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.neoforged.neoforge.common.*;

public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed, 0.0F));
    }

    @Override
    public boolean canPerformAction(ItemInstance stack, ItemAbility ability) { return ItemAbilities.DEFAULT_AXE_ACTIONS.contains(ability); }
}
