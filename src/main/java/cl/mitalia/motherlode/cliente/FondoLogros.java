package cl.mitalia.motherlode.cliente;

import cl.mitalia.motherlode.MotherLode;

import net.minecraft.resources.Identifier;

/** Texturas del fondo del panel de logros. */
public final class FondoLogros {

    /** La baldosa de fondo del panel. */
    public static final Identifier BALDOSA = MotherLode.id("textures/gui/advancements/backgrounds/cueva.png");

    /** La cueva entera en una sola imagen. */
    public static final Identifier CUEVA = MotherLode.id("textures/gui/advancements/cueva_grande.png");

    /** Anchura de la cueva en teselas. */
    public static final int COLUMNAS = 22;

    /** Altura de la cueva en teselas. */
    public static final int FILAS = 12;

    /** Viñeta del panel. */
    public static final Identifier VINETA = MotherLode.id("textures/gui/advancements/vineta.png");

    /** Halos por tipo de logro: tarea, meta y desafío. */
    public static final Identifier HALO_TAREA = MotherLode.id("textures/gui/advancements/halo_tarea.png");
    /**
     * Meta and challenge halos share the folder and naming with the task halo.
     */
    public static final Identifier HALO_META = MotherLode.id("textures/gui/advancements/halo_meta.png");
    /**
     * Desafío is the third halo type; each advancement kind uses one of these three textures.
     */
    public static final Identifier HALO_DESAFIO = MotherLode.id("textures/gui/advancements/halo_desafio.png");

    private FondoLogros() {}
}
