// Stand-in of the game's vanilla blocks (the few the stand-in world needs), registered under minecraft:<name>.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;

public final class Blocks {
    /**
     * A list of its own; the game's Blocks has no such list.
     */
    public static final List<Block> ALL = new ArrayList<>();
    public static final Block AIR = register("air", p -> p.strength(0.0F));
    public static final Block STONE = register("stone", p -> p.strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block DIRT = register("dirt", p -> p.strength(0.5F));
    public static final Block GRASS_BLOCK = register("grass_block", p -> p.strength(0.6F));
    public static final Block DIRT_PATH = register("dirt_path", p -> p.strength(0.65F));
    public static final Block OAK_LOG = register("oak_log", p -> p.strength(2.0F));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", p -> p.strength(2.0F));
    public static final Block COPPER_BLOCK = register("copper_block", p -> p.strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block EXPOSED_COPPER = register("exposed_copper", p -> p.strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block WEATHERED_COPPER = register("weathered_copper", p -> p.strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block WAXED_COPPER_BLOCK = register("waxed_copper_block", p -> p.strength(3.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block IRON_ORE = register("iron_ore", p -> p.strength(3.0F, 3.0F).requiresCorrectToolForDrops());
    public static final Block OBSIDIAN = register("obsidian", p -> p.strength(50.0F, 1200.0F).requiresCorrectToolForDrops());
    public static final Block BEDROCK = register("bedrock", p -> p.strength(-1.0F, 3600000.0F));
    /**
     * A plain block reporting a block entity, unlike the game's chest, which is its own block
     * class.
     */
    public static final Block CHEST = register("chest", new Block(props("chest").strength(2.5F)) {
        @Override public boolean hasBlockEntity() { return true; }
    });

    static {
        // Only these six conversions exist; the game takes them from its axe, shovel and copper
        // tables.
        Block.addToolModification(ItemAbilities.AXE_STRIP, OAK_LOG, STRIPPED_OAK_LOG);
        Block.addToolModification(ItemAbilities.AXE_SCRAPE, EXPOSED_COPPER, COPPER_BLOCK);
        Block.addToolModification(ItemAbilities.AXE_SCRAPE, WEATHERED_COPPER, EXPOSED_COPPER);
        Block.addToolModification(ItemAbilities.AXE_WAX_OFF, WAXED_COPPER_BLOCK, COPPER_BLOCK);
        Block.addToolModification(ItemAbilities.SHOVEL_FLATTEN, GRASS_BLOCK, DIRT_PATH);
        Block.addToolModification(ItemAbilities.SHOVEL_FLATTEN, DIRT, DIRT_PATH);
    }

    private Blocks() {}

    private static BlockBehaviour.Properties props(String name) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
    }

    private static Block register(String name, UnaryOperator<BlockBehaviour.Properties> p) { return register(name, new Block(p.apply(props(name)))); }

    private static Block register(String name, Block block) {
        ALL.add(block);
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
