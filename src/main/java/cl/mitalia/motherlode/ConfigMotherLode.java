/*
 * Defines the common config spec with one boolean entry, off by default, inside the
 * herramientas3x3 section.
 */
package cl.mitalia.motherlode;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Configuración común del mod. */
public final class ConfigMotherLode {

    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue DANO_POR_BLOQUE;

    static {
        B.comment("Martillos y excavadoras").push("herramientas3x3");
        DANO_POR_BLOQUE = B.comment("Si es true, cada bloque extra que rompe el 3x3 gasta 1 de " +
            "durabilidad. Por defecto solo gasta el bloque del centro.")
            .define("danoPorCadaBloque", false);
        B.pop();
    }

    /**
     * Static initialisers run in source order, so the build must come after the static block or
     * the spec would lack the entry.
     */
    public static final ModConfigSpec SPEC = B.build();

    private ConfigMotherLode() {}
}
