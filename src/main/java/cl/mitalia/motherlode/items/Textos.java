/*
 * Small helpers that every item tooltip here uses to build translated lines under the
 * tooltip.mother_lode. key prefix, each with a fixed colour, plus formatting for effect names and
 * decimal numbers.
 */
package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.registro.Material;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Líneas de tooltip compartidas por los items: estadísticas en gris, efectos
 * en verde y notas en gris oscuro.
 */
final class Textos {

    private Textos() {
    }

    /** Dato numérico: gris. */
    static void estadistica(Consumer<Component> tooltip, String clave, Object... args) {
        tooltip.accept(Component.translatable("tooltip.mother_lode." + clave, args).withStyle(ChatFormatting.GRAY));
    }

    /** Comportamiento descrito: verde. */
    static void efecto(Consumer<Component> tooltip, String clave, Object... args) {
        tooltip.accept(Component.translatable("tooltip.mother_lode." + clave, args).withStyle(ChatFormatting.GREEN));
    }

    /** Consejo de juego: secundario, gris oscuro (pie). */
    static void nota(Consumer<Component> tooltip, String clave, Object... args) {
        tooltip.accept(Component.translatable("tooltip.mother_lode." + clave, args).withStyle(ChatFormatting.DARK_GRAY));
    }

    /** Nombre del efecto de material en minúsculas, para claves de traducción. */
    static String clave(Material.Efecto efecto) {
        // Locale.ROOT keeps the lower-casing the same whatever the system language is; e.g. RAPIDO
        // becomes rapido.
        return efecto.name().toLowerCase(Locale.ROOT);
    }

    /** Dos decimales sin un cero final (2.00 → 2.0, 2.50 → 2.5, 1.35 → 1.35), con Locale.ROOT. */
    static String decimal(float valor) {
        String texto = String.format(Locale.ROOT, "%.2f", valor);
        // Only one trailing zero is removed, so a whole number keeps one decimal: 10.0 becomes
        // 10.00 and then 10.0, never 10.
        if (texto.endsWith("0")) {
            texto = texto.substring(0, texto.length() - 1);
        }
        return texto;
    }
}
