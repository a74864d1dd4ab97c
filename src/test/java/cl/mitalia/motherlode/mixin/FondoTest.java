/*
 * Tests the advancement-tab mixin. It checks that the mixin config lists both client mixins and
 * that every Redirect and Inject target and host method resolves. dibujar records the tab's own
 * drawing, feeds each blit to motherLode$fondo on a mixin instance given the tab's fields, then
 * calls motherLode$luces. A tab without a background draws nothing.
 */
package cl.mitalia.motherlode.mixin;

import static cl.mitalia.motherlode.cliente.FondoLogros.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.GuiGraphicsExtractor.Call;
import net.minecraft.client.gui.screens.advancements.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.*;

class FondoTest {

	/**
	 * Returns the first declared method whose name plus JVM descriptor starts with s, made
	 * accessible, so s may be a bare name or a name with a descriptor; no match throws
	 * NoSuchElementException.
	 */
	static Method metodo(Class<?> c, String s) {
		return Arrays.stream(c.getDeclaredMethods()).filter(m -> (m.getName() + java.lang.invoke.MethodType
				.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString()).startsWith(s)).peek(m -> m.setAccessible(true)).findFirst().get();
	}

	JsonObject json(String r) {
		return JsonParser.parseReader(new java.io.InputStreamReader(getClass().getResourceAsStream(r))).getAsJsonObject();
	}

	static class Nodo extends AdvancementWidget implements AdvancementWidgetAccessor {
		/**
		 * The constructor stores the display in u before super runs; field initializers run after
		 * super returns, so d picks it up.
		 */
		static DisplayInfo u;
		DisplayInfo d = u;
		AdvancementProgress p;

		/**
		 * t indexes TASK, GOAL and CHALLENGE; y is x / 2, so x 200 gives y 100.
		 */
		Nodo(Nodo padre, int t, boolean o, AdvancementProgress p, int x) {
			super(padre, u = new DisplayInfo(AdvancementType.values()[t], Optional.empty(), o), x, x / 2);
			setProgress(this.p = p);
		}

		public int motherLode$x() { return getX(); }
		public int motherLode$y() { return getY(); }
		public DisplayInfo motherLode$display() { return d; }
		public AdvancementProgress motherLode$progress() { return p; }
	}

	static List<Call> dibujar(JsonObject d, Nodo... nodos) throws Exception {
		AdvancementTab t = new AdvancementTab(DisplayInfo.fromJson(d));
		for (Nodo n : nodos) t.addWidget(new AdvancementHolder(null, n.d), n);
		t.scroll(-37.5, -5.5);
		AdvancementTabMixin m = new AdvancementTabMixin() {};
		// Each mixin field is filled from the tab's field of the same name, which must exist or
		// NoSuchFieldException is thrown.
		for (Field f : AdvancementTabMixin.class.getDeclaredFields()) {
			Field o = AdvancementTab.class.getDeclaredField(f.getName());
			o.setAccessible(f.trySetAccessible());
			f.set(m, o.get(t));
		}
		GuiGraphicsExtractor g0 = new GuiGraphicsExtractor(), g = new GuiGraphicsExtractor();
		t.extractContents(g0, 0, 0);
		// The texture size is passed as the call's width and height, since the recorded blit keeps
		// no texture size.
		for (Call c : g0.calls("blit"))
			metodo(AdvancementTabMixin.class, "motherLode$fondo").invoke(m, g, null, c.subject(), c.x(), c.y(), c.u(), c.v(), c.width(), c.height(), c.width(), c.height());
		metodo(AdvancementTabMixin.class, "motherLode$luces").invoke(m, g, 0, 0, null);
		return g.calls;
	}

	/** Los mixins, sus objetivos y su dibujo en la pestaña raíz y en otra. */
	@Test
	void fondoDeLogros() throws Exception {
		cl.mitalia.motherlode.Carga.mod();
		assertEquals("[\"AdvancementTabMixin\",\"AdvancementWidgetAccessor\"]", json("/mother_lode.mixins.json").get("client").toString());
		for (Method h : AdvancementTabMixin.class.getDeclaredMethods()) {
			Redirect r = h.getAnnotation(Redirect.class);
			Inject i = h.getAnnotation(Inject.class);
			if (r != null || i != null) {
				// A target of the form Lpkg/Cls;name(args)ret is split at the first semicolon into
				// the class and the method descriptor.
				String[] t = (r != null ? r.at() : i.at()[0]).target().split(";", 2);
				metodo(Class.forName(t[0].substring(1).replace('/', '.')), t[1]);
				metodo(AdvancementTab.class, (r != null ? r.method() : i.method())[0] + "(");
			}
		}
		JsonObject raiz = json("/data/mother_lode/advancement/raiz.json").getAsJsonObject("display");
		Nodo r = new Nodo(null, 0, false, null, 200), h = new Nodo(r, 1, true, new AdvancementProgress(true), 220);
		List<Call> c = dibujar(raiz, r, h, new Nodo(h, 2, false, new AdvancementProgress(false), 240), new Nodo(r, 2, true, null, 282));
		assertTrue(c.containsAll(List.of(new Call("blit", CUEVA, -6, -6, 16, 16, -1, 320, 160, false),
				new Call("blit", HALO_TAREA, 146, 75, 64, 64, -1, 0, 0, false))));
		assertEquals(List.of(VINETA, HALO_TAREA, HALO_META, HALO_DESAFIO), c.subList(174, c.size()).stream().map(Call::subject).toList());
		raiz.remove("background");
		assertEquals(List.of(), dibujar(raiz));
	}
}
