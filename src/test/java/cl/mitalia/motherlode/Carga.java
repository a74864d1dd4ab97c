package cl.mitalia.motherlode;

import cl.mitalia.motherlode.cliente.MotherLodeCliente;

import net.neoforged.fml.loading.StandInStart;

/** Carga el mod en el anfitrión sustituto como lo hace su arranque, una vez por JVM. */
public final class Carga {

    private Carga() {}

    public static void mod() {
        StandInStart.load(MotherLode.class.getName(), MotherLodeCliente.class.getName());
    }
}
