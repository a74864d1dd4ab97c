package cl.mitalia.motherlode.items;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Excavadora: una pala que además rompe el plano 3x3 alrededor del bloque minado
 * (ver {@link Romper3x3}), sólo bloques que se minan con pala.
 */
public class ExcavadoraItem extends ShovelItem {

    public ExcavadoraItem(ToolMaterial material, float danio, float velocidad, Item.Properties properties) {
        super(material, danio, velocidad, properties);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.isClientSide() && miner instanceof Player jugador) {
            Romper3x3.romperAlrededor(level, pos, jugador, stack, BlockTags.MINEABLE_WITH_SHOVEL);
        }
        return super.mineBlock(stack, level, state, pos, miner);
    }
}
