/*
 * Builds every item of the mod and registers it under the mother_lode namespace, together with one
 * data component type. Fields register the raw materials first, then the static block adds block
 * items, smithing templates, one item per material and type pair, area tools for four vanilla
 * tiers, foods and gems. Static initialisers run in source order, so that order is also the
 * registration order. Per-material gear comes from looping over Material and Tipo: each pair that
 * passes Tipo.existePara is registered, and the result is stored in EQUIPO, where pieza and existe
 * read it back.
 */
package cl.mitalia.motherlode.registro;

import cl.mitalia.motherlode.MotherLode;
import cl.mitalia.motherlode.items.ArcoItem;
import cl.mitalia.motherlode.items.BallestaItem;
import cl.mitalia.motherlode.items.ComidaItem;
import cl.mitalia.motherlode.items.EscudoItem;
import cl.mitalia.motherlode.items.ExcavadoraItem;
import cl.mitalia.motherlode.items.GemaItem;
import cl.mitalia.motherlode.items.LibroGuiaItem;
import cl.mitalia.motherlode.items.MartilloItem;
import cl.mitalia.motherlode.items.PaxelItem;

import com.mojang.serialization.Codec;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Todos los ítems del mod: materiales, plantillas de herrería, el equipo de cada
 * {@link Material} según {@link Tipo}, las herramientas de área de los materiales
 * vanilla, las comidas y las gemas.
 */
public final class ModItems {

	/**
	 * Each registerItem call below adds one entry to this register, and ModTabs lists its entries
	 * to fill the creative tab.
	 */
	public static final DeferredRegister.Items ITEMS =
			DeferredRegister.createItems("mother_lode");

	/**
	 * Holds the component types of this namespace; GEMA_ACTIVA is its only entry here.
	 */
	public static final DeferredRegister.DataComponents COMPONENTES =
			DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "mother_lode");

	/** Bloques que mina el paxel. */
	public static final TagKey<Block> MINEABLE_PAXEL =
			TagKey.create(Registries.BLOCK, MotherLode.id("mineable/paxel"));

	/** Estado de las gemas con interruptor, guardado y sincronizado. */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> GEMA_ACTIVA =
			COMPONENTES.registerComponentType("gema_activa", b -> b
					.persistent(Codec.BOOL)
					.networkSynchronized(ByteBufCodecs.BOOL));

	/** El libro guía; al registrarse primero, es lo primero de la pestaña creativa ({@link ModTabs}). */
	public static final DeferredItem<LibroGuiaItem> LIBRO_GUIA = ITEMS.registerItem(
			"libro_guia", LibroGuiaItem::new, p -> p
					.stacksTo(1)
					.rarity(Rarity.UNCOMMON));

	public static final DeferredItem<Item> RUBI = ITEMS.registerSimpleItem("rubi");

	/**
	 * acabado only builds the key mother_lode:<clave>, so a trim material with that id has to be
	 * defined in data for the trim to resolve.
	 */
	public static final DeferredItem<Item> LINGOTE_ORO_ROSA = ITEMS.registerSimpleItem(
			"lingote_oro_rosa", p -> p.trimMaterial(acabado("oro_rosa")));

	public static final DeferredItem<Item> RUTILO_EN_BRUTO = ITEMS.registerSimpleItem("rutilo_en_bruto");

	public static final DeferredItem<Item> LINGOTE_TITANIO = ITEMS.registerSimpleItem(
			"lingote_titanio", p -> p.trimMaterial(acabado("titanio")));

	public static final DeferredItem<Item> LINGOTE_TITANIO_DIAMANTADO = ITEMS.registerSimpleItem(
			"lingote_titanio_diamantado", p -> p.rarity(Rarity.UNCOMMON).trimMaterial(acabado("titanio_diamantado")));

	public static final DeferredItem<Item> LINGOTE_ADAMANTITA = ITEMS.registerSimpleItem(
			"lingote_adamantita", p -> p.rarity(Rarity.RARE).fireResistant()
					.trimMaterial(acabado("adamantita")));

	/** Plantilla para arco y ballesta. */
	public static final DeferredItem<SmithingTemplateItem> PLANTILLA_ARCO;

	/** Plantilla para espada y lanza. */
	public static final DeferredItem<SmithingTemplateItem> PLANTILLA_ESPADA;

	/** Plantilla para pico, hacha, pala y azada. */
	public static final DeferredItem<SmithingTemplateItem> PLANTILLA_HERRAMIENTA;

	/** La tabla completa: qué ítem tiene cada material para cada tipo. Se arma leyendo `Material`. */
	private static final Map<Material, Map<Tipo, DeferredItem<? extends Item>>> EQUIPO =
			new EnumMap<>(Material.class);

	// Comidas propias.
	public static final DeferredItem<ComidaItem> ZANAHORIA_ESMERALDA;
	public static final DeferredItem<ComidaItem> PAPA_RUBI;
	public static final DeferredItem<ComidaItem> MANZANA_AMATISTA;

	// Gemas.
	public static final DeferredItem<GemaItem> GEMA_MAR;
	public static final DeferredItem<GemaItem> GEMA_IGNEA;
	public static final DeferredItem<GemaItem> GEMA_NOCTURNA;
	public static final DeferredItem<GemaItem> GEMA_HEROE;
	public static final DeferredItem<GemaItem> GEMA_MARCHITA;
	public static final DeferredItem<GemaItem> GEMA_ABISMO;
	public static final DeferredItem<GemaItem> GEMA_FIN;

	static {
		// Each block item is named after its block; reading ModBlocks here makes that class
		// initialise before these items are registered.
		ITEMS.registerSimpleBlockItem(ModBlocks.BLOQUE_RUBI);
		ITEMS.registerSimpleBlockItem(ModBlocks.BLOQUE_ORO_ROSA);

		ITEMS.registerSimpleBlockItem(ModBlocks.MENA_RUTILO);
		ITEMS.registerSimpleBlockItem(ModBlocks.MENA_RUTILO_PROFUNDA);
		ITEMS.registerSimpleBlockItem(ModBlocks.BLOQUE_RUTILO_EN_BRUTO);

		ITEMS.registerSimpleBlockItem(ModBlocks.BLOQUE_TITANIO);
		ITEMS.registerSimpleBlockItem(ModBlocks.BLOQUE_TITANIO_DIAMANTADO,
				p -> p.rarity(Rarity.UNCOMMON));
		ITEMS.registerSimpleBlockItem(ModBlocks.BLOQUE_ADAMANTITA,
				p -> p.rarity(Rarity.RARE).fireResistant());

		// The templates are assigned inside the static block, so they register after the block
		// items and before the equipment loop. Only the bow template uses the mod's own empty-slot
		// sprites; the other two use vanilla ones.
		PLANTILLA_ARCO =
				plantilla("plantilla_arco", List.of(
						MotherLode.id("container/slot/arco"),
						MotherLode.id("container/slot/ballesta")));
		PLANTILLA_ESPADA =
				plantilla("plantilla_espada", List.of(
						vanilla("sword"),
						vanilla("spear")));
		PLANTILLA_HERRAMIENTA =
				plantilla("plantilla_herramienta", List.of(
						vanilla("pickaxe"), vanilla("axe"), vanilla("shovel"), vanilla("hoe")));

		// The registration order is material-major: every piece of the first Material is
		// registered before any piece of the next one. A material with no matching types still
		// gets an empty map, so EQUIPO holds every Material and pieza and existe never look up an
		// absent one.
		for (Material m : Material.values()) {
			Map<Tipo, DeferredItem<? extends Item>> piezas = new EnumMap<>(Tipo.class);
			for (Tipo t : Tipo.values()) {
				if (t.existePara(m)) {
					piezas.put(t, registrar(m, t));
				}
			}
			EQUIPO.put(m, piezas);
		}
		// --------------------------------------------------------------------------
		// Martillo, excavadora y paxel para los materiales de vanilla.
		// --------------------------------------------------------------------------
		for (AreaVanilla v : AreaVanilla.values()) {
			// Vanilla tiers get only the three area tools, with the same stats as the martillo,
			// excavadora and paxel cases in registrar; names come out as martillo_hierro,
			// paxel_netherita and so on.
			ToolMaterial tm = v.material;
			ITEMS.registerItem("martillo_" + v.id,
					MartilloItem::new,
					p -> v.base(p).pickaxe(tm, 1.0F, -2.8F));
			// Here the stats go through the ExcavadoraItem constructor, and v::base only adds fire
			// resistance, which among the AreaVanilla constants only NETHERITA sets.
			ITEMS.registerItem("excavadora_" + v.id,
					props -> new ExcavadoraItem(tm, 1.5F, -3.0F, props),
					v::base);
			// The paxel mines whatever is in MINEABLE_PAXEL and uses the tier's hachaBase as
			// attack damage, for example 6.0 for iron, with 5.0 as the disable-blocking time.
			ITEMS.registerItem("paxel_" + v.id,
					PaxelItem::new,
					p -> v.base(p).tool(tm, MINEABLE_PAXEL, v.hachaBase, -3.0F, 5.0F));
		}

		// --------------------------------------------------------------------------
		// Comida: cada una aplica sus efectos al consumirse.
		// --------------------------------------------------------------------------
		ZANAHORIA_ESMERALDA = ITEMS.registerItem("zanahoria_esmeralda",
				props -> new ComidaItem(props, "zanahoria_esmeralda"),
				p -> p.rarity(Rarity.UNCOMMON)
						.food(comida(6, 1.2F, false), consumible(
								efecto(MobEffects.NIGHT_VISION, 90, 0),
								efecto(MobEffects.REGENERATION, 5, 0))));

		PAPA_RUBI = ITEMS.registerItem("papa_rubi",
				props -> new ComidaItem(props, "papa_rubi"),
				p -> p.rarity(Rarity.UNCOMMON)
						.food(comida(6, 0.8F, false), consumible(
								efecto(MobEffects.RESISTANCE, 30, 0),
								efecto(MobEffects.STRENGTH, 30, 0),
								efecto(MobEffects.FIRE_RESISTANCE, 90, 0))));

		// An amplifier of 1 is the second level, so LUCK here is level II for 120 s, which is 2400
		// ticks.
		MANZANA_AMATISTA = ITEMS.registerItem("manzana_amatista",
				props -> new ComidaItem(props, "manzana_amatista"),
				p -> p.rarity(Rarity.RARE)
						// alwaysEdible: se come aunque la barra esté llena.
						.food(comida(4, 1.2F, true), consumible(
								efecto(MobEffects.LUCK, 120, 1),
								efecto(MobEffects.REGENERATION, 8, 1),
								efecto(MobEffects.ABSORPTION, 120, 0))));

		// --------------------------------------------------------------------------
		// Gemas.
		// --------------------------------------------------------------------------
		GEMA_MAR = gema(GemaItem.Gema.MAR, Rarity.RARE);
		// Each call registers gema_<id> with the given rarity.
		GEMA_IGNEA = gema(GemaItem.Gema.IGNEA, Rarity.RARE);
		GEMA_NOCTURNA = gema(GemaItem.Gema.NOCTURNA, Rarity.RARE);
		GEMA_HEROE = gema(GemaItem.Gema.HEROE, Rarity.UNCOMMON);

		GEMA_MARCHITA = gema(GemaItem.Gema.MARCHITA, Rarity.EPIC);
		GEMA_ABISMO = gema(GemaItem.Gema.ABISMO, Rarity.EPIC);
		GEMA_FIN = gema(GemaItem.Gema.FIN, Rarity.EPIC);
	}

	/** La clave del material de acabado {@code mother_lode:<clave>}. */
	private static ResourceKey<TrimMaterial> acabado(String clave) {
		return ResourceKey.create(Registries.TRIM_MATERIAL, MotherLode.id(clave));
	}

	/** Un sprite vanilla de ranura vacía por su nombre. */
	private static Identifier vanilla(String ranura) {
		// vanilla("sword") yields minecraft:container/slot/sword.
		return Identifier.withDefaultNamespace("container/slot/" + ranura);
	}

	/**
	 * Registra una plantilla de herrería con sus textos traducibles, los iconos de la
	 * ranura base dados y los iconos comunes de la ranura de material.
	 */
	private static DeferredItem<SmithingTemplateItem> plantilla(String id, List<Identifier> iconosBase) {
		// The four translation keys share this prefix, for example
		// item.mother_lode.plantilla_arco.aplica and item.mother_lode.plantilla_arco.base.
		String clave = "item.mother_lode." + id;
		// Every template shows the same four material-slot icons; only the base-slot icons differ
		// between templates.
		List<Identifier> iconosMaterial = List.of(
				vanilla("ingot"), vanilla("emerald"), vanilla("amethyst_shard"), vanilla("redstone_dust"));
		return ITEMS.registerItem(id,
				props -> new SmithingTemplateItem(
						Component.translatable(clave + ".aplica").withStyle(ChatFormatting.BLUE),
						Component.translatable(clave + ".ingredientes").withStyle(ChatFormatting.BLUE),
						Component.translatable(clave + ".base"),
						Component.translatable(clave + ".material"),
						iconosBase, iconosMaterial, props),
				p -> p.rarity(Rarity.UNCOMMON));
	}

	/**
	 * Registra el ítem de una combinación material-tipo: aplica las propiedades base del
	 * material y las propias del tipo.
	 */
	private static DeferredItem<? extends Item> registrar(Material m, Tipo t) {
		ToolMaterial tm = m.herramienta;
		// The id is the type id plus the material id, for example espada_ followed by the
		// material's id.
		String nombre = t.idPara(m);

		// The switch expression has no default branch, so a Tipo constant added without its own
		// case stops compilation.
		return switch (t) {
			// Las que no tienen clase propia usan Item genérico.
			case ESPADA ->
					ITEMS.registerItem(nombre, Item::new,
							p -> base(m, p).sword(tm, 3.0F, -2.4F));
			case PICO ->
					ITEMS.registerItem(nombre, Item::new,
							p -> base(m, p).pickaxe(tm, 1.0F, -2.8F));
			case HACHA ->
					ITEMS.registerItem(nombre,
							p -> new AxeItem(tm, m.hachaBase, -3.0F, p),
							p -> base(m, p));
			case PALA ->
					ITEMS.registerItem(nombre,
							p -> new ShovelItem(tm, 1.5F, -3.0F, p),
							p -> base(m, p));
			// The attack damage is the negated bono, so a bono of 3.0 gives -3.0, and the speed
			// comes from azadaVelocidad.
			case AZADA ->
					ITEMS.registerItem(nombre,
							p -> new HoeItem(tm, -m.bono, m.azadaVelocidad(), p),
							p -> base(m, p));
			case LANZA ->
					ITEMS.registerItem(nombre, Item::new,
							p -> {
								// Every spear parameter is passed through unchanged from the
								// material's Lanza record.
								Material.Lanza l = m.lanza;
								return base(m, p).spear(tm, l.duracion, l.multiplicador,
										l.retraso, l.desmontarTiempo, l.desmontarUmbral,
										l.empujeTiempo, l.empujeUmbral,
										l.danioTiempo, l.danioUmbral);
							});
			// Durability, enchantability and repair item replace any defaults, while base still
			// adds fire resistance and rarity.
			case ARCO ->
					ITEMS.registerItem(nombre,
							p -> new ArcoItem(p, m),
							p -> base(m, p)
									.durability(m.arco.durabilidad())
									.enchantable(m.arco.encantabilidad())
									.repairable(m.reparar));
			// The crossbow starts with an empty CHARGED_PROJECTILES component, so a freshly made
			// one holds no loaded projectile.
			case BALLESTA ->
					ITEMS.registerItem(nombre,
							p -> new BallestaItem(p, m),
							p -> base(m, p)
									.stacksTo(1)
									.durability(m.arco.durabilidad())
									.enchantable(m.arco.encantabilidad())
									.repairable(m.reparar)
									.component(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY));
			// base runs first, and escudo then adds the shield components on top of it.
			case ESCUDO ->
					ITEMS.registerItem(nombre,
							p -> new EscudoItem(p, m),
							p -> escudo(m, base(m, p)));
			case MARTILLO ->
					ITEMS.registerItem(nombre,
							MartilloItem::new,
							p -> base(m, p).pickaxe(tm, 1.0F, -2.8F));
			case EXCAVADORA ->
					ITEMS.registerItem(nombre,
							p -> new ExcavadoraItem(tm, 1.5F, -3.0F, p),
							p -> base(m, p));
			case PAXEL ->
					ITEMS.registerItem(nombre,
							PaxelItem::new,
							p -> base(m, p).tool(tm, MINEABLE_PAXEL, m.hachaBase, -3.0F, 5.0F));
			// All four armor pieces share m.armadura and differ only in ArmorType.
			case CASCO ->
					ITEMS.registerItem(nombre, Item::new,
							p -> base(m, p).humanoidArmor(m.armadura, ArmorType.HELMET));
			case PECHERA ->
					ITEMS.registerItem(nombre, Item::new,
							p -> base(m, p).humanoidArmor(m.armadura, ArmorType.CHESTPLATE));
			case PANTALONES ->
					ITEMS.registerItem(nombre, Item::new,
							p -> base(m, p).humanoidArmor(m.armadura, ArmorType.LEGGINGS));
			case BOTAS ->
					ITEMS.registerItem(nombre, Item::new,
							p -> base(m, p).humanoidArmor(m.armadura, ArmorType.BOOTS));
			case CABALLO ->
					ITEMS.registerItem(nombre, Item::new, p -> base(m, p).horseArmor(m.armadura));
		};
	}

	/**
	 * Las propiedades de escudo: durabilidad y reparación del material, equipable en la
	 * mano secundaria, el componente {@code BLOCKS_ATTACKS} con la escala de bloqueo de
	 * {@link Material.Escudo} y los sonidos de bloqueo y ruptura.
	 */
	private static Item.Properties escudo(Material m, Item.Properties p) {
		// The BLOCKS_ATTACKS component is delayed because resolving the BYPASSES_SHIELD tag needs
		// the lookup context, and getOrThrow fails if the tag is absent. Its 90-degree reduction
		// entry has an empty type list, which covers every damage type, and a factor of 1.0 blocks
		// the whole hit. Item damage is 0 below a 3.0 hit; above that it is floor(1 + 1 × damage),
		// so a 5.0 hit costs 6 durability. escalaBloqueo scales the cooldown after the shield is
		// disabled, and blocking starts after 0.25 s.
		Material.Escudo e = m.escudo;
		return p.durability(e.durabilidad())
				.repairable(m.reparar)
				.equippableUnswappable(EquipmentSlot.OFFHAND)
				.delayedComponent(DataComponents.BLOCKS_ATTACKS, contexto -> new BlocksAttacks(
						0.25F,
						e.escalaBloqueo(),
						List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)),
						new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F),
						Optional.of(contexto.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)),
						Optional.of(SoundEvents.SHIELD_BLOCK),
						Optional.of(SoundEvents.SHIELD_BREAK)))
				.component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK);
	}

	/** Las propiedades base que comparten todos los ítems de un material. */
	private static Item.Properties base(Material m, Item.Properties p) {
		// The properties builder is reassigned at each step; fire resistance depends on the
		// material's own flag.
		if (m.resisteFuego) {
			p = p.fireResistant();
		}
		// Adamantita y titanio diamantado llevan rareza propia.
		if (m == Material.ADAMANTITA) {
			p = p.rarity(Rarity.RARE);
		} else if (m == Material.TITANIO_DIAMANTADO) {
			p = p.rarity(Rarity.UNCOMMON);
		}
		return p;
	}

	/** El ítem de una combinación material-tipo, o null si no existe. */
	public static DeferredItem<? extends Item> pieza(Material m, Tipo t) {
		// EQUIPO.get(m) is never null for a Material, because every value gets a map in the static
		// block; the result is null only when the type was not registered for that material.
		return EQUIPO.get(m).get(t);
	}

	/** Si la combinación material-tipo fue registrada. */
	public static boolean existe(Material m, Tipo t) {
		// This gives the same answer as Tipo.existePara(m) did when the table was built.
		return EQUIPO.get(m).containsKey(t);
	}

	/**
	 * Materiales de vanilla que reciben martillo, excavadora y paxel, con el daño base
	 * del paxel y si resisten el fuego.
	 */
	public enum AreaVanilla {
		/**
		 * hachaBase is the paxel's attack damage: 6.0 for iron and gold, 5.0 for diamond and
		 * netherite.
		 */
		HIERRO("hierro", ToolMaterial.IRON, 6.0F, false),
		ORO("oro", ToolMaterial.GOLD, 6.0F, false),
		DIAMANTE("diamante", ToolMaterial.DIAMOND, 5.0F, false),
		NETHERITA("netherita", ToolMaterial.NETHERITE, 5.0F, true);

		public final String id;
		public final ToolMaterial material;
		public final float hachaBase;
		public final boolean resisteFuego;

		AreaVanilla(String id, ToolMaterial material, float hachaBase, boolean resisteFuego) {
			this.id = id;
			this.material = material;
			this.hachaBase = hachaBase;
			this.resisteFuego = resisteFuego;
		}

		/**
		 * This adds only fire resistance; vanilla-tier area tools get no extra rarity.
		 */
		private Item.Properties base(Item.Properties p) {
			return resisteFuego ? p.fireResistant() : p;
		}
	}

	/**
	 * build derives saturation as nutrition × modifier × 2, so 6 with 1.2 gives 14.4; alwaysEdible
	 * is added only when siempre is true.
	 */
	private static FoodProperties comida(int nutricion, float saturacion, boolean siempre) {
		FoodProperties.Builder b = new FoodProperties.Builder()
				.nutrition(nutricion)
				.saturationModifier(saturacion);
		return (siempre ? b.alwaysEdible() : b).build();
	}

	/** Consumible de comida por defecto que aplica los efectos dados al consumirse. */
	private static Consumable consumible(MobEffectInstance... efectos) {
		// Starts from the default food consumable, with eating sound and animation, and adds one
		// consume effect that applies every given effect.
		return Consumables.defaultFood()
				.onConsume(new ApplyStatusEffectsConsumeEffect(List.of(efectos)))
				.build();
	}

	private static MobEffectInstance efecto(Holder<MobEffect> efecto, int segundos, int nivel) {
		// Durations are given in seconds and converted to ticks at 20 per second, so 90 becomes
		// 1800. nivel is the zero-based amplifier.
		return new MobEffectInstance(efecto, segundos * 20, nivel);
	}

	// Gema no apilable y resistente al fuego; las que tienen interruptor empiezan apagadas.
	private static DeferredItem<GemaItem> gema(GemaItem.Gema tipo, Rarity rareza) {
		// GEMA_ACTIVA.get() runs only when this properties function is applied to build the item,
		// so the component type must be bound by then. Gems without a switch get no GEMA_ACTIVA
		// component at all.
		return ITEMS.registerItem("gema_" + tipo.id,
				props -> new GemaItem(props, tipo),
				p -> {
					p = p.stacksTo(1).rarity(rareza).fireResistant();
					if (tipo.interruptor) {
						p = p.component(GEMA_ACTIVA.get(), false);
					}
					return p;
				});
	}

	private ModItems() {
	}
}
