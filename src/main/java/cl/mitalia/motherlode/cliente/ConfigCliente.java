package cl.mitalia.motherlode.cliente;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Configuración solo-cliente. */
public final class ConfigCliente {

    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    /** Cuánto acercan la cámara los arcos del mod al tensarlos. 0 desactiva el zoom. */
    public static final ModConfigSpec.DoubleValue ZOOM_ARCO = B
        .comment("Cuanto acercan la camara los arcos del mod al tensarlos. Vanilla = 0.15, 0 = sin zoom")
        .defineInRange("zoomArco", 0.25, 0.0, 0.75);

    /**
     * Built after ZOOM_ARCO is defined; defineInRange rejects values outside 0.0 to 0.75 and falls
     * back to the 0.25 default.
     */
    public static final ModConfigSpec SPEC = B.build();

    private ConfigCliente() {}
}
