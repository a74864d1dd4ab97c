/*
 * Gem items, each tied to one potion effect and level listed in the Gema enum. Fixed gems always
 * count as active. Toggle gems keep an on/off flag in the stack's GEMA_ACTIVA data component: use
 * flips it on the server, and activa, isFoil and the tooltip read it back. Callers get the effect,
 * its level and whether it currently applies through tipo and activa.
 */
package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.registro.ModItems;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * Gema que otorga un efecto de poción: respirar bajo el agua, resistencia al
 * fuego, visión nocturna, héroe del pueblo, prisa, fuerza o regeneración.
 *
 * <p>Algunas gemas se encienden y apagan al usarlas.</p>
 */
public class GemaItem extends Item {

    /** Gemas disponibles con su efecto y nivel correspondiente. */
    public enum Gema {
        /**
         * id becomes the tooltip key suffix gema_<id>; only MARCHITA and ABISMO carry nivel 1, and
         * the four marked true are the ones that can be switched off.
         */
        MAR("mar", MobEffects.WATER_BREATHING, 0, false),
        IGNEA("ignea", MobEffects.FIRE_RESISTANCE, 0, false),
        NOCTURNA("nocturna", MobEffects.NIGHT_VISION, 0, true),
        HEROE("heroe", MobEffects.HERO_OF_THE_VILLAGE, 0, false),
        MARCHITA("marchita", MobEffects.HASTE, 1, true),
        ABISMO("abismo", MobEffects.STRENGTH, 1, true),
        FIN("fin", MobEffects.REGENERATION, 0, true);

        public final String id;
        public final Holder<MobEffect> efecto;
        public final int nivel;
        /** Si la gema se enciende y apaga: sólo entrega el efecto mientras está activa. */
        public final boolean interruptor;

        Gema(String id, Holder<MobEffect> efecto, int nivel, boolean interruptor) {
            this.id = id;
            this.efecto = efecto;
            this.nivel = nivel;
            this.interruptor = interruptor;
        }
    }

    private final Gema tipo;

    public GemaItem(Item.Properties properties, Gema tipo) {
        super(properties);
        this.tipo = tipo;
    }

    public Gema tipo() {
        return tipo;
    }

    /** Si la gema entrega su efecto: siempre las fijas; las demás según su estado. */
    public boolean activa(ItemStack stack) {
        // A stack without the component reads as null, which Boolean.TRUE.equals treats as off, so
        // a fresh toggle gem starts inactive.
        return !tipo.interruptor || Boolean.TRUE.equals(stack.get(ModItems.GEMA_ACTIVA.get()));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // El brillo indica la gema encendida.
        return (tipo.interruptor && activa(stack)) || super.isFoil(stack);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only toggle gems reach the code below.
        if (!tipo.interruptor) return super.use(level, player, hand); // las gemas fijas no se alternan

        ItemStack stack = player.getItemInHand(hand);
        // The flag changes only on the server, but both sides return SUCCESS.
        if (!level.isClientSide()) {
            // encendida is the inverse of the current state, so each use alternates between on and
            // off.
            boolean encendida = !activa(stack);
            stack.set(ModItems.GEMA_ACTIVA.get(), encendida);
            // Barra de acción: evita llenar el chat con cada cambio.
            player.sendOverlayMessage(Component.translatable(
                            encendida ? "mensaje.mother_lode.gema_on" : "mensaje.mother_lode.gema_off",
                            stack.getHoverName()
                    ).withStyle(encendida ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.GRAY));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltip,
            TooltipFlag flag
    ) {
        // Every gem shows its effect line. Toggle gems also show their current state, purple when
        // on and red when off, followed by a usage note.
        Textos.efecto(tooltip, "gema_" + tipo.id);
        if (tipo.interruptor) {
            boolean encendida = activa(stack);
            tooltip.accept(Component.translatable(
                            encendida ? "tooltip.mother_lode.estado_on" : "tooltip.mother_lode.estado_off")
                    .withStyle(encendida ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.RED));
            Textos.nota(tooltip, "gema_uso");
        }
    }
}
