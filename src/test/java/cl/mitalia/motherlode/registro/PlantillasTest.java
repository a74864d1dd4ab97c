/*
 * Checks that the three smithing templates have no text starting with item., at least two base
 * icons and exactly four addition icons, and that each of four ingots' trim materials has a JSON
 * file.
 */
package cl.mitalia.motherlode.registro;

import static cl.mitalia.motherlode.registro.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class PlantillasTest {

	/** Textos e iconos de las plantillas; acabados de los lingotes. */
	@Test
	void plantillasYLingotes() {
		cl.mitalia.motherlode.Carga.mod();
		for (var d : List.of(PLANTILLA_ARCO, PLANTILLA_ESPADA, PLANTILLA_HERRAMIENTA)) {
			var p = d.get();
			for (var c : List.of(p.appliesTo(), p.ingredients(), p.baseSlotDescription(), p.additionsSlotDescription()))
				assertFalse(c.getString().startsWith("item."));
			assertTrue(p.baseSlotEmptyIcons().size() > 1 && p.additionalSlotEmptyIcons().size() == 4);
		}
		for (var d : List.of(LINGOTE_ORO_ROSA, LINGOTE_TITANIO, LINGOTE_TITANIO_DIAMANTADO, LINGOTE_ADAMANTITA))
			assertNotNull(getClass().getResource("/data/" + d.get().trimMaterial().identifier().toString().replace(":", "/trim_material/") + ".json"));
	}
}
