// Stand-in of the game's loot condition; decoded by its "condition" type id.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Knows only the NeoForge loot table id type; the game dispatches through its full condition
     * type registry.
     */
    Map<Identifier, MapCodec<? extends LootItemCondition>> TYPES = new ConcurrentHashMap<>(
            Map.of(Identifier.fromNamespaceAndPath("neoforge", "loot_table_id"), LootTableIdCondition.CODEC));

    Codec<LootItemCondition> DIRECT_CODEC = json -> {
        Identifier type = Identifier.parse(Codec.STRING.decode(Codec.object(json).get("condition")));
        MapCodec<? extends LootItemCondition> codec = TYPES.get(type);
        if (codec == null) throw new IllegalStateException("Unknown loot condition type " + type);
        return codec.decode(json);
    };
}
