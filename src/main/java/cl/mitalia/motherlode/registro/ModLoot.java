/*
 * Registers the mod's global loot modifier codecs in the mother_lode namespace. The single entry,
 * agregar_item, points at AgregarItemModifier.CODEC, so loot modifier JSON of that type can be
 * decoded once MODIFICADORES is attached to the mod event bus.
 */
package cl.mitalia.motherlode.registro;

import cl.mitalia.motherlode.loot.AgregarItemModifier;

import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Los modificadores globales de loot del mod, registrados en
 * `GLOBAL_LOOT_MODIFIER_SERIALIZERS`.
 */
public final class ModLoot {

	public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> MODIFICADORES =
			DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "mother_lode");

	/**
	 * The supplier returns the existing static codec rather than building a new one.
	 */
	public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<AgregarItemModifier>>
			AGREGAR_ITEM = MODIFICADORES.register("agregar_item", () -> AgregarItemModifier.CODEC);

	private ModLoot() {
	}
}
