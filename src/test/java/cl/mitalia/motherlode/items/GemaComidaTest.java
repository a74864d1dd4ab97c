/*
 * Tests the mod's gems, the gems dropped by bosses and the mod's foods. texto and lineas reduce
 * tooltip and overlay text to one string, and estado ticks the player and lists its effects, so
 * each check compares plain strings.
 */
package cl.mitalia.motherlode.items;

import static cl.mitalia.motherlode.registro.ModItems.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.Carga;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Gemas, gemas de los jefes y comidas. */
class GemaComidaTest {

	/**
	 * Writes each key without its first 20 characters, then its colour; each component must be a
	 * MutableComponent whose key has at least 20 characters, or this throws.
	 */
	static String texto(List<Component> l) {
		return l.stream().map(c -> ((MutableComponent) c).getKey().substring(20) + ":" + c.getColor()).toList().toString();
	}

	static String lineas(ItemStack s) {
		var l = s.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
		return texto(l.subList(1, l.size()));
	}

	/**
	 * Ticks exactly n times, then lists each effect as " -" if absent, else amplifier/duration
	 * plus a if ambient and v if visible; " 0/400a" means amplifier 0, 400 ticks left, ambient,
	 * hidden.
	 */
	@SafeVarargs
	static String estado(Player p, int n, Holder<MobEffect>... es) {
		while (n-- > 0) p.tick();
		String r = "";
		for (var e : es) {
			var i = p.getEffect(e);
			r += i == null ? " -" : " " + i.getAmplifier() + "/" + i.getDuration() + (i.isAmbient() ? "a" : "") + (i.isVisible() ? "v" : "");
		}
		return r;
	}

	@Test
	void gemaSeAlterna() {
		Player p = Carga.jugador(), c = new Player(new Level(true));
		ItemStack g = new ItemStack(GEMA_NOCTURNA.get()), m = new ItemStack(GEMA_MAR.get()), f = new ItemStack(GEMA_FIN.get());
		p.getInventory().setItem(0, g);
		assertEquals("[gema_nocturna:GREEN, estado_off:RED, gema_uso:DARK_GRAY]", lineas(g));
		// Using the gem switches it on: SUCCESS, a glint and the on line in its tooltip.
		assertEquals(SUCCESS, g.use(p.level(), p, MAIN_HAND));
		assertTrue(g.isFoil() && lineas(g).contains("estado_on:LIGHT_PURPLE"));
		assertEquals(" 0/400a", estado(p, 10, NIGHT_VISION));
		g.use(p.level(), p, MAIN_HAND);
		assertEquals(" -", estado(p, 10, NIGHT_VISION));
		assertEquals("[gema_on:LIGHT_PURPLE, gema_off:GRAY]", texto(p.overlayMessages));
		p.getInventory().setItem(0, m);
		c.getInventory().setItem(0, f);
		// The sea gem answers PASS and the end gem SUCCESS, yet neither is switched on.
		assertEquals(PASS, m.use(p.level(), p, MAIN_HAND));
		assertEquals(SUCCESS, f.use(c.level(), c, MAIN_HAND));
		assertFalse(g.isFoil() || m.isFoil() || f.isFoil() || m.has(GEMA_ACTIVA.get()));
		assertEquals("[gema_mar:GREEN]", lineas(m));
	}

	@Test
	void gemasRenuevanYRetiran() {
		Player p = Carga.jugador();
		Inventory v = p.getInventory();
		ItemStack n = new ItemStack(GEMA_NOCTURNA.get()), h = new ItemStack(GEMA_MARCHITA.get());
		h.set(GEMA_ACTIVA.get(), true);
		v.setItem(5, new ItemStack(GEMA_MAR.get()));
		v.setItem(6, n);
		p.setItemInHand(OFF_HAND, h);
		p.addEffect(new MobEffectInstance(DARKNESS, 500));
		assertEquals(" -", estado(p, 9, WATER_BREATHING));
		// On the 10th tick water breathing and haste appear at 400, both ambient, while the
		// darkness added by hand has run from 500 to 490.
		assertEquals(" 0/400a 1/400a - 0/490v", estado(p, 1, WATER_BREATHING, HASTE, NIGHT_VISION, DARKNESS));
		n.set(GEMA_ACTIVA.get(), true);
		// 110 ticks after the night gem is activated, the darkness is gone and night vision reads
		// 300.
		assertEquals(" 0/390a 1/390a 0/300a -", estado(p, 110, WATER_BREATHING, HASTE, NIGHT_VISION, DARKNESS));
		p.addEffect(new MobEffectInstance(HASTE, 300, 2, true, false, true));
		p.addEffect(new MobEffectInstance(WATER_BREATHING, -1, 0));
		v.setItem(5, ItemStack.EMPTY);
		h.set(GEMA_ACTIVA.get(), false);
		// Effects added by hand outlast the removed gems: endless water breathing, and haste 2
		// counting down from 300 to 290.
		assertEquals(" 0/-1v 2/290a", estado(p, 10, WATER_BREATHING, HASTE));
		assertEquals("[mother_lode.gema.nocturna]", p.entityTags().toString());
	}

	@Test
	void jefesDanGemas() {
		ServerPlayer p = Carga.jugador(), o[] = new ServerPlayer[4];
		var l = p.serverLevel();
		// Fills all 36 slots with sea gems, so p has no free slot.
		for (int i = 0; i < 36; i++) p.getInventory().setItem(i, new ItemStack(GEMA_MAR.get()));
		for (int i = 0; i < 4; i++) l.addFreshEntity(o[i] = new ServerPlayer(l));
		// The bosses die at y 10, so o[0] is 250 blocks away and o[1] 251; only o[0] is expected
		// to get an end gem, and the spectator and the dead player none.
		o[0].setPos(0, 260, 0);
		o[1].setPos(0, -241, 0);
		o[2].setSpectator(true);
		o[3].setHealth(0);
		int x = 0;
		for (var t : List.of(EntityTypes.ENDER_DRAGON, EntityTypes.WITHER, EntityTypes.WARDEN, EntityTypes.ZOMBIE)) {
			var m = new LivingEntity(t, l);
			// Each mob dies at its own x from 0 to 3, so a drop's x names the mob that dropped it.
			m.setPos(x++, 10, 0);
			m.die(new DamageSource(DamageType.GENERIC));
		}
		assertEquals("[1 mother_lode:gema_fin 0.0, 1 mother_lode:gema_marchita 1.0, 1 mother_lode:gema_abismo 2.0]", l.getEntitiesOfClass(ItemEntity.class).stream().map(e -> e.getItem() + " " + e.getX()).toList().toString());
		assertEquals("[1, 0, 0, 0]", List.of(o).stream().map(q -> q.getInventory().countItem(GEMA_FIN.get())).toList().toString());
	}

	@SafeVarargs
	static String comer(Item i, int nivel, Holder<MobEffect>... es) {
		Player p = Carga.jugador();
		var s = new ItemStack(i);
		p.getInventory().setItem(0, s);
		p.getFoodData().setFoodLevel(nivel);
		p.getFoodData().setSaturation(0);
		// Expects one green tooltip line keyed by the description id without its first 17
		// characters.
		assertEquals("[" + i.getDescriptionId().substring(17) + ":GREEN]", lineas(s));
		s.use(p.level(), p, MAIN_HAND);
		return estado(p, 32, es) + " " + p.getFoodData().getFoodLevel() + " " + p.getFoodData().getSaturationLevel();
	}

	@Test
	void comidasAlimentan() {
		assertEquals(" 0/1800v 0/100v 16 14.400001", comer(ZANAHORIA_ESMERALDA.get(), 10, NIGHT_VISION, REGENERATION));
		assertEquals(" 0/600v 0/600v 0/1800v 16 9.6", comer(PAPA_RUBI.get(), 10, RESISTANCE, STRENGTH, FIRE_RESISTANCE));
		// At full food the amethyst apple is still eaten, while the ruby potato below is not: no
		// strength, saturation 0.0.
		assertEquals(" 1/2400v 1/160v 0/2400v 20 9.6", comer(MANZANA_AMATISTA.get(), 20, LUCK, REGENERATION, ABSORPTION));
		assertEquals(" - 20 0.0", comer(PAPA_RUBI.get(), 20, STRENGTH));
	}
}
