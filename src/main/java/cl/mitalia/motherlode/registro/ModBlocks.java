package cl.mitalia.motherlode.registro;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Los bloques del mod: bloques de material, la mena de rutilo y sus variantes. Cada uno
 * tiene la dureza del bloque vanilla al que se parece; {@link ModItems} registra su ítem.
 */
public final class ModBlocks {

	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("mother_lode");

	// Bloques de material: como el de diamante.
	public static final DeferredBlock<Block> BLOQUE_RUBI = BLOCKS.registerSimpleBlock("bloque_rubi",
			p -> p.strength(5.0F, 6.0F).requiresCorrectToolForDrops());
	public static final DeferredBlock<Block> BLOQUE_ORO_ROSA = BLOCKS.registerSimpleBlock("bloque_oro_rosa",
			p -> p.strength(3.0F, 6.0F).requiresCorrectToolForDrops());

	// Mena de rutilo: como la de hierro y la de hierro de pizarra profunda.
	public static final DeferredBlock<Block> MENA_RUTILO = BLOCKS.registerSimpleBlock("mena_rutilo",
			p -> p.strength(3.0F, 3.0F).requiresCorrectToolForDrops());
	public static final DeferredBlock<Block> MENA_RUTILO_PROFUNDA = BLOCKS.registerSimpleBlock("mena_rutilo_profunda",
			p -> p.strength(4.5F, 3.0F).requiresCorrectToolForDrops());
	public static final DeferredBlock<Block> BLOQUE_RUTILO_EN_BRUTO = BLOCKS.registerSimpleBlock("bloque_rutilo_en_bruto",
			p -> p.strength(5.0F, 6.0F).requiresCorrectToolForDrops());

	public static final DeferredBlock<Block> BLOQUE_TITANIO = BLOCKS.registerSimpleBlock("bloque_titanio",
			p -> p.strength(5.0F, 6.0F).requiresCorrectToolForDrops());
	public static final DeferredBlock<Block> BLOQUE_TITANIO_DIAMANTADO = BLOCKS.registerSimpleBlock("bloque_titanio_diamantado",
			p -> p.strength(5.0F, 6.0F).requiresCorrectToolForDrops());
	// Como el de netherita: muy duro y resistente a las explosiones.
	public static final DeferredBlock<Block> BLOQUE_ADAMANTITA = BLOCKS.registerSimpleBlock("bloque_adamantita",
			p -> p.strength(50.0F, 1200.0F).requiresCorrectToolForDrops());

	private ModBlocks() {
	}
}
