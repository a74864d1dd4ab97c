/*
 * Checks the client field-of-view change while drawing a mod bow, and the arm pose of a loaded
 * crossbow, using players built by ArcosTest.jugador.
 */
package cl.mitalia.motherlode.cliente;

import static cl.mitalia.motherlode.registro.Material.*;
import static cl.mitalia.motherlode.registro.Tipo.*;
import static net.minecraft.client.model.HumanoidModel.ArmPose.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.items.ArcosTest;
import cl.mitalia.motherlode.registro.*;
import java.util.List;
import net.neoforged.neoforge.client.ClientHooks;
import org.junit.jupiter.api.Test;

/** Zoom del arco y pose de la ballesta. */
class ArcoClienteTest {

	/**
	 * Starts using the held item, ticks n times, then asks ClientHooks for the modifier applied to
	 * a base of 2.
	 */
	static float fov(Material m, Tipo t, int n) {
		var p = ArcosTest.jugador(m, t, 5);
		p.getMainHandItem().use(p.level(), p, MAIN_HAND);
		for (int i = 0; i < n; i++) p.tick();
		return ClientHooks.getFieldOfViewModifier(p, 2f);
	}

	@Test
	void arcoTensadoAcercaLaCamara() {
		double z = ConfigCliente.ZOOM_ARCO.get();
		try {
			ConfigCliente.ZOOM_ARCO.set(0.5);
			for (var m : List.of(AMATISTA, ESMERALDA)) {
				float t = 10f / m.arco.tensado();
				// With zoom 0.5 the field of view is 2 - t², where t is ticks over tensado; if
				// tensado were 20, ten ticks give t 0.5 and 1.75. After 30 ticks it reaches 1.
				assertEquals(2 - t * t, fov(m, ARCO, 10), 1e-5);
				assertEquals(1, fov(m, ARCO, 30), 1e-5);
			}
			// A crossbow never zooms, and a zoomArco of 0 turns the bow zoom off.
			assertEquals(2, fov(AMATISTA, BALLESTA, 10));
			ConfigCliente.ZOOM_ARCO.set(0.0);
			assertEquals(2, fov(AMATISTA, ARCO, 10));
		} finally {
			// Restores the value read at the start, whatever the test did.
			ConfigCliente.ZOOM_ARCO.set(z);
		}
	}

	@Test
	void ballestaCargadaSeSostiene() {
		for (var m : List.of(RUBI, ADAMANTITA)) {
			var p = ArcosTest.jugador(m, BALLESTA, 5);
			assertEquals(ITEM, ClientHooks.getArmPose(p, MAIN_HAND));
			ArcosTest.tensar(p, 40);
			// Once loaded, the crossbow is held in CROSSBOW_HOLD pose.
			assertEquals(CROSSBOW_HOLD, ClientHooks.getArmPose(p, MAIN_HAND));
			p.swinging = true;
			// Swinging overrides the hold pose back to ITEM.
			assertEquals(ITEM, ClientHooks.getArmPose(p, MAIN_HAND));
		}
	}
}
