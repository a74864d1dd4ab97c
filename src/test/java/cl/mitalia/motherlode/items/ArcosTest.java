/*
 * Tests the mod's bows and crossbows: speed, damage, crit, fire and glow tag by material, the
 * minimum power, crossbow loading, the triple shot and the enchantments each effect rejects.
 * jugador, tensar and tirar are public so other test classes build players and shots the same way.
 */
package cl.mitalia.motherlode.items;

import static cl.mitalia.motherlode.registro.Material.*;
import static cl.mitalia.motherlode.registro.Tipo.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.Carga;
import cl.mitalia.motherlode.registro.*;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.Test;

/** Arcos y ballestas del mod y sus reglas. */
public class ArcosTest {

	/**
	 * A fresh survival player holding the piece, with the given number of arrows in the inventory.
	 */
	public static ServerPlayer jugador(Material m, Tipo t, int flechas) {
		var p = Carga.jugador();
		p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.pieza(m, t).get()));
		p.getInventory().add(new ItemStack(Items.ARROW, flechas));
		return p;
	}

	public static boolean tensar(ServerPlayer p, int n) {
		p.getMainHandItem().use(p.level(), p, MAIN_HAND);
		for (int i = 0; i < n; i++) p.tick();
		// Returns what releaseUsingItem reports after n ticks of use.
		return p.releaseUsingItem();
	}

	/** Tensa n ticks, suelta y dispara; da las flechas. */
	public static List<AbstractArrow> tirar(ServerPlayer p, int n) {
		var s = p.getMainHandItem();
		tensar(p, n);
		// A crossbow only loads on release; the second use fires it.
		if (s.getItem() instanceof BallestaItem) s.use(p.level(), p, MAIN_HAND);
		return p.level().getEntitiesOfClass(AbstractArrow.class);
	}

	/** v: tiempo, velocidad y daño del material. */
	static void revisar(ServerPlayer p, Material m, float... v) {
		// v[0] is draw time in seconds, v[1] speed and v[2] damage. The arrow's base damage is
		// twice v[2].
		var f = p.level().getEntitiesOfClass(AbstractArrow.class).get(0);
		var s = p.getMainHandItem();
		assertEquals(v[1], f.getDeltaMovement().length(), 1e-4);
		assertEquals(2 * v[2], f.getBaseDamage(), 1e-4);
		assertTrue(f.isCritArrow());
		assertEquals(m.arco.efecto() == Efecto.FUEGO, f.isOnFire());
		assertEquals(m.arco.efecto() == Efecto.BRILLO, f.entityTags().contains(ArcoItem.TAG_BRILLO));
		// One arrow of the five is spent and the bow takes one point of damage.
		assertEquals(4, p.getInventory().countItem(Items.ARROW));
		assertEquals(1, s.getDamageValue());
		var l = s.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
		for (int i = 0; i < 3; i++) assertTrue(l.get(i + 1).getString().contains(v[i] + ""));
		assertFalse(l.get(4).getString().startsWith("tooltip"));
	}

	@Test
	void arcoDisparaSegunSuMaterial() {
		for (var m : List.of(RUBI, AMATISTA, OBSIDIANA)) {
			var p = jugador(m, ARCO, 5);
			// Five ticks past tensado is a full draw, so exactly one arrow flies.
			assertEquals(1, tirar(p, m.arco.tensado() + 5).size());
			revisar(p, m, m.arco.tensado() / 20f, m.arco.velocidad(), m.arco.danio());
		}
	}

	@Test
	void potenciaConPisoDe01() {
		var p = jugador(RUBI, ARCO, 5);
		// Two ticks shoot nothing and keep all five arrows; three ticks give a speed of 0.3225.
		assertTrue(tirar(p, 2).isEmpty());
		assertEquals(5, p.getInventory().countItem(Items.ARROW));
		assertEquals(0.3225, tirar(p, 3).get(0).getDeltaMovement().length(), 1e-4);
		for (var m : List.of(ESMERALDA, OBSIDIANA)) {
			var f = tirar(jugador(m, ARCO, 5), m.arco.tensado() / 2).get(0);
			// Half of tensado gives 1.25/3 of the material's speed and no crit.
			assertEquals(1.25f / 3 * m.arco.velocidad(), f.getDeltaMovement().length(), 1e-4);
			assertFalse(f.isCritArrow());
		}
	}

	@Test
	void ballestaCargaConMunicionYDispara() {
		for (var m : List.of(RUBI, OBSIDIANA)) {
			var p = jugador(m, BALLESTA, 0);
			var b = p.getMainHandItem();
			// With no ammo the crossbow refuses to start loading.
			assertEquals(InteractionResult.FAIL, b.use(p.level(), p, MAIN_HAND));
			p.getInventory().add(new ItemStack(Items.ARROW, 5));
			// carga is in seconds, so 20 times it rounded gives the ticks needed.
			int n = Math.round(m.ballesta.carga() * 20);
			assertFalse(tensar(p, n - 1) || CrossbowItem.isCharged(b));
			assertTrue(tensar(p, n));
			b.use(p.level(), p, MAIN_HAND);
			assertFalse(CrossbowItem.isCharged(b));
			revisar(p, m, m.ballesta.carga(), m.ballesta.potencia(), m.ballesta.danio());
			p.setItemInHand(OFF_HAND, new ItemStack(Items.FIREWORK_ROCKET));
			tensar(p, n);
			b.use(p.level(), p, MAIN_HAND);
			// A rocket in the off hand is fired at speed 1.6 instead of an arrow.
			assertEquals(1.6, p.level().getEntitiesOfClass(FireworkRocketEntity.class).get(0).getDeltaMovement().length(), 1e-4);
		}
	}

	@Test
	void tripleDisparaTresAbiertas() {
		for (var t : List.of(ARCO, BALLESTA)) {
			var p = jugador(ADAMANTITA, t, 5);
			var fl = tirar(p, 40);
			assertEquals(3, fl.size());
			assertEquals(4, p.getInventory().countItem(Items.ARROW));
			assertEquals(3, p.getMainHandItem().getDamageValue());
			// One arrow is spent for three shots and three durability is used; the two extra
			// arrows are creative-only pickup.
			assertEquals(2, fl.stream().filter(f -> f.pickup == AbstractArrow.Pickup.CREATIVE_ONLY).count());
			assertTrue(fl.stream().allMatch(f -> f.getPierceLevel() == 3));
			double[] y = fl.stream().mapToDouble(f -> f.getYRot()).sorted().toArray();
			// Sorted yaws must sit more than 9.99 degrees apart.
			assertTrue(y[1] - y[0] > 9.99 && y[2] - y[1] > 9.99);
		}
	}

	static boolean acepta(Material m, Tipo t, ResourceKey<Enchantment> e) {
		var s = new ItemStack(ModItems.pieza(m, t).get());
		return s.getItem().supportsEnchantment(s, Carga.jugador().level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(e));
	}

	@Test
	void efectosRechazanSusEncantamientos() {
		// Each material's effect rejects the enchantment it overlaps, while the same enchantment
		// stays allowed on materials without that effect.
		assertFalse(acepta(RUBI, ARCO, FLAME) || acepta(ESMERALDA, BALLESTA, QUICK_CHARGE) || acepta(ADAMANTITA, BALLESTA, MULTISHOT) || acepta(ADAMANTITA, BALLESTA, PIERCING));
		assertTrue(acepta(AMATISTA, ARCO, FLAME) && acepta(ESMERALDA, BALLESTA, MULTISHOT) && acepta(ADAMANTITA, BALLESTA, QUICK_CHARGE) && acepta(RUBI, BALLESTA, PIERCING));
	}
}
