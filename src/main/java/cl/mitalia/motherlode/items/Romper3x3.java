/*
 * Static helper that turns one mined block into a 3x3 plane of breaks. romperAlrededor picks the
 * plane from the player's look direction and visits the eight neighbours. intentarRomper filters
 * each neighbour, breaks it, and adds drops and tool wear for non-creative players. The loop stops
 * as soon as the tool is used up.
 */
package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.ConfigMotherLode;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Rompe los ocho bloques del plano 3x3 alrededor del bloque minado. El plano es
 * perpendicular al eje hacia el que mira el jugador: si mira hacia arriba o
 * abajo se rompen los vecinos horizontales; si mira de frente, los del plano
 * vertical frente a él.
 */
public final class Romper3x3 {

    private Romper3x3() {
    }

    /**
     * Rompe los 8 bloques alrededor del centro que pertenecen al {@code tag} y
     * que la herramienta puede cosechar.
     *
     * @param centro  El bloque minado como centro.
     * @param jugador Quien rompe.
     * @param herramienta La herramienta en mano (puede recibir daño por bloque).
     * @param tag Tag de bloques que pueden romperse alrededor.
     */
    public static void romperAlrededor(Level level, BlockPos centro, Player jugador, ItemStack herramienta, TagKey<Block> tag) {
        // The look vector is snapped to its nearest direction and only its axis matters, so facing
        // north or south gives the same plane. Example: facing north gives axis Z, so the broken
        // blocks vary in x and y around the centre.
        Direction.Axis eje = Direction.getApproximateNearest(jugador.getLookAngle()).getAxis();
        // Recorre el plano 3x3 perpendicular a la mirada; se salta el centro (ya minado).
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                if (a == 0 && b == 0) continue;
                BlockPos pos = switch (eje) {
                    case Y -> centro.offset(a, 0, b);
                    case Z -> centro.offset(a, b, 0);
                    case X -> centro.offset(0, a, b);
                };
                intentarRomper(level, pos, jugador, herramienta, tag);
                if (herramienta.isEmpty()) return; // la herramienta se rompió a la mitad
            }
        }
    }

    private static void intentarRomper(Level level, BlockPos pos, Player jugador, ItemStack herramienta, TagKey<Block> tag) {
        BlockState estado = level.getBlockState(pos);
        // Air, blocks outside the tag, wither-immune blocks and blocks with a block entity are
        // skipped, so containers and similar blocks are never broken by the area effect.
        if (estado.isAir() || !estado.is(tag) || estado.is(BlockTags.WITHER_IMMUNE) || estado.hasBlockEntity()) return;
        if (estado.getDestroySpeed(level, pos) < 0f) return; // bloques indestructibles
        // Sólo si la herramienta es apta para obtener sus drops.
        if (!herramienta.isCorrectToolForDrops(estado) || !estado.canHarvestBlock(level, pos, jugador)) return;
        // destroyBlock is told not to drop. Drops are produced separately with the player and the
        // tool, so creative players get neither drops nor wear.
        level.destroyBlock(pos, false, jugador);
        if (!jugador.isCreative()) {
            Block.dropResources(estado, level, pos, null, jugador, herramienta);
            // The DANO_POR_BLOQUE config option decides whether each extra block costs one point
            // of durability.
            if (ConfigMotherLode.DANO_POR_BLOQUE.get()) {
                herramienta.hurtAndBreak(1, jugador, EquipmentSlot.MAINHAND);
            }
        }
    }
}
