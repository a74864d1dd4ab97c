/*
 * Shoots a fully drawn bow of two materials at a zombie; only amethyst gives glowing, for 200
 * ticks, which is ten seconds at 20 ticks per second.
 */
package cl.mitalia.motherlode.eventos;

import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.items.ArcosTest;
import cl.mitalia.motherlode.registro.*;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.Test;

/** La flecha de brillo hace brillar al blanco 10 s. */
class BrilloTest {

	@Test
	void flechaDeBrilloHaceBrillarAlBlanco() {
		for (var m : List.of(Material.AMATISTA, Material.RUBI)) {
			var z = new LivingEntity(EntityTypes.ZOMBIE, null);
			ArcosTest.tirar(ArcosTest.jugador(m, Tipo.ARCO, 5), 20).get(0).hitEntity(z);
			var e = z.getEffect(MobEffects.GLOWING);
			assertEquals(m == Material.AMATISTA ? 200 : null, e == null ? null : e.getDuration());
		}
	}
}
