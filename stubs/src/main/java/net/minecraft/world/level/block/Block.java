// Stand-in of the game's block: properties, its item, drops (its loot table's item entries, else itself) and the states item abilities turn it into.
package net.minecraft.world.level.block;

import com.google.gson.JsonElement;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import org.jspecify.annotations.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_IMMEDIATE = 8;
    public static final int UPDATE_ALL = UPDATE_NEIGHBORS | UPDATE_CLIENTS;
    public static final int UPDATE_ALL_IMMEDIATE = UPDATE_ALL | UPDATE_IMMEDIATE;
    private static final Map<ItemAbility, Map<Block, Block>> TOOL_MODIFIED = new HashMap<>();
    private static final Map<Block, List<Item>> DROPS = new HashMap<>();

    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public static void addToolModification(ItemAbility ability, Block from, Block to) {
        TOOL_MODIFIED.computeIfAbsent(ability, a -> new HashMap<>()).put(from, to);
    }

    public BlockBehaviour.Properties properties() { return properties; }
    public BlockState defaultBlockState() { return defaultState; }
    public boolean hasBlockEntity() { return false; }
    @Override public Item asItem() { return Item.byBlock(this); }

    public String getDescriptionId() {
        Identifier id = properties.id() != null ? properties.id().identifier() : BuiltInRegistries.BLOCK.getKey(this);
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    /**
     * Answers only from the table filled by addToolModification, not from the game's per-tool
     * conversions.
     */
    public @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility ability, boolean simulate) {
        Block to = TOOL_MODIFIED.getOrDefault(ability, Map.of()).get(this);
        return to == null ? null : to.defaultBlockState();
    }

    /** The item entries of the block's loot table, `rolls` times per pool, read once; without a table, its own item. */
    private static synchronized List<Item> drops(Block block) {
        // Ignores the table's conditions, functions, weights and counts, adding every item entry
        // each roll, unlike the game's loot rolls.
        return DROPS.computeIfAbsent(block, b -> {
            Identifier id = BuiltInRegistries.BLOCK.getKey(b);
            List<JsonElement> table = id == null ? List.of()
                : ResourceManager.readAll("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json");
            if (table.isEmpty()) return List.of(b.asItem());
            List<Item> items = new ArrayList<>();
            for (JsonElement pool : table.get(0).getAsJsonObject().getAsJsonArray("pools"))
                for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0; roll--)
                    for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                        if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                            items.add(Item.CODEC.decode(entry.getAsJsonObject().get("name")).value());
            return List.copyOf(items);
        });
    }

    /**
     * Ignores tool, entity and block entity and drops at the block centre, where the game rolls
     * loot with them and scatters drops.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity,
                                     @Nullable Entity entity, ItemStack tool) {
        if (level.isClientSide()) return;
        for (Item item : drops(state.getBlock())) {
            if (item == Items.AIR) continue;
            ItemEntity drop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(item));
            drop.setDefaultPickUpDelay();
            level.addFreshEntity(drop);
        }
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos) { dropResources(state, level, pos, null, null, ItemStack.EMPTY); }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
