// Stand-in of the game's loot context: the table being rolled and its random source.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final Identifier queriedLootTableId;
    private final RandomSource random;

    public LootContext(Identifier queriedLootTableId, RandomSource random) {
        this.queriedLootTableId = queriedLootTableId;
        this.random = random;
    }

    public RandomSource getRandom() { return random; }

    public Identifier getQueriedLootTableId() { return queriedLootTableId; }
}
