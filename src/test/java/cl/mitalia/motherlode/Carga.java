package cl.mitalia.motherlode;

import cl.mitalia.motherlode.cliente.MotherLodeCliente;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInStart;

/** Carga el mod en el anfitrión sustituto como lo hace su arranque, una vez por JVM. */
public final class Carga {

    private Carga() {}

    public static void mod() {
        StandInStart.load(MotherLode.class.getName(), MotherLodeCliente.class.getName());
    }

    /** Un jugador de supervivencia en un nivel de servidor nuevo, con el mod cargado. */
    public static ServerPlayer jugador() {
        mod();
        ServerLevel nivel = new ServerLevel();
        ServerPlayer jugador = new ServerPlayer(nivel);
        nivel.addFreshEntity(jugador);
        return jugador;
    }
}
