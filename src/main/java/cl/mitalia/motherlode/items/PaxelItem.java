/*
 * Single tool that performs the axe and shovel right-click block conversions. useOn tries
 * stripping, scraping, wax removal and shovel flattening in that order and applies the first one
 * that yields a new block state. It plays the matching sound on both sides, but changes the block,
 * fires the advancement trigger and costs durability only on the server. canPerformAction reports
 * the combined default axe and shovel abilities held in ACCIONES.
 */
package cl.mitalia.motherlode.items;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.jspecify.annotations.Nullable;

/**
 * Paxel: acciones de hacha y pala en una sola herramienta.
 */
public class PaxelItem extends Item {

    // Acciones soportadas: las de hacha y pala por defecto de NeoForge.
    private static final Set<ItemAbility> ACCIONES = new HashSet<>();
    static {
        // The set is filled once when the class loads and is only read afterwards, by
        // canPerformAction.
        ACCIONES.addAll(ItemAbilities.DEFAULT_AXE_ACTIONS);
        ACCIONES.addAll(ItemAbilities.DEFAULT_SHOVEL_ACTIONS);
    }

    public PaxelItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player jugador = context.getPlayer();
        BlockState estado = level.getBlockState(pos);

        // Prioridad: descortezar > raspar > quitar cera > aplanar con pala.
        BlockState nuevo = estado.getToolModifiedState(context, ItemAbilities.AXE_STRIP, false);
        // Each later step runs only when every earlier one returned null, so a block that allows
        // several conversions gets the first one in the order.
        if (nuevo != null) {
            level.playSound(jugador, pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1f, 1f);
        } else {
            nuevo = estado.getToolModifiedState(context, ItemAbilities.AXE_SCRAPE, false);
            if (nuevo != null) {
                // Scrape and wax removal also fire a level event at the block, passing its numeric
                // id through sonidoYParticula.
                sonidoYParticula(level, pos, jugador, SoundEvents.AXE_SCRAPE, 3005);
            } else {
                nuevo = estado.getToolModifiedState(context, ItemAbilities.AXE_WAX_OFF, false);
                if (nuevo != null) {
                    sonidoYParticula(level, pos, jugador, SoundEvents.AXE_WAX_OFF, 3004);
                } else if (context.getClickedFace() != Direction.DOWN
                        && level.getBlockState(pos.above()).isAir()) {
                    // Flattening is tried only when the clicked face is not the bottom and the
                    // block above is air, so a covered block is never flattened.
                    nuevo = estado.getToolModifiedState(context, ItemAbilities.SHOVEL_FLATTEN, false);
                    if (nuevo != null) {
                        level.playSound(jugador, pos, SoundEvents.SHOVEL_FLATTEN, SoundSource.BLOCKS, 1f, 1f);
                    }
                }
            }
        }
        // No conversion applies: PASS leaves the click to other handlers, and nothing is changed
        // or damaged.
        if (nuevo == null) return InteractionResult.PASS;

        if (!level.isClientSide()) {
            if (jugador instanceof ServerPlayer sp) {
                // The item-used-on-block trigger fires only for server players, with the stack
                // that is in hand.
                CriteriaTriggers.ITEM_USED_ON_BLOCK.trigger(sp, pos, context.getItemInHand());
            }
            // The block is replaced before the BLOCK_CHANGE game event, which carries the player
            // and the new state as its context.
            level.setBlock(pos, nuevo, Block.UPDATE_ALL_IMMEDIATE);
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(jugador, nuevo));
            if (jugador != null) {
                // Durability costs one point per conversion, and only when there is a player in
                // the context.
                context.getItemInHand().hurtAndBreak(1, jugador, context.getHand().asEquipmentSlot());
            }
        }
        // Once a conversion is found, both sides return SUCCESS.
        return InteractionResult.SUCCESS;
    }

    /**
     * Shared by scrape and wax removal: plays the block sound and then fires the given level event
     * at pos with data 0.
     */
    private static void sonidoYParticula(Level level, BlockPos pos, @Nullable Player jugador, SoundEvent sonido, int particula) {
        level.playSound(jugador, pos, sonido, SoundSource.BLOCKS, 1f, 1f);
        level.levelEvent(jugador, particula, pos, 0);
    }

    @Override
    public boolean canPerformAction(ItemInstance stack, ItemAbility itemAbility) {
        // Any ability outside the default axe and shovel sets is reported as unsupported.
        return ACCIONES.contains(itemAbility);
    }

    @Override
    public void appendHoverText(
            ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
            Consumer<Component> appender, TooltipFlag flag
    ) {
        // A single green line with no per-stack data.
        appender.accept(Component.translatable("tooltip.mother_lode.paxel").withStyle(ChatFormatting.GREEN));
    }
}
