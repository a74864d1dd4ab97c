package cl.mitalia.motherlode.items;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Martillo: un pico que además rompe el plano 3x3 alrededor del bloque minado
 * (ver {@link Romper3x3}), sólo bloques que se minan con pico.
 */
public class MartilloItem extends Item {

    public MartilloItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.isClientSide() && miner instanceof Player jugador) {
            Romper3x3.romperAlrededor(level, pos, jugador, stack, BlockTags.MINEABLE_WITH_PICKAXE);
        }
        return super.mineBlock(stack, level, state, pos, miner);
    }
}
