// Stand-in host's loot modifier loading: the classpath's global list, each file decoded by its "type" codec.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class LootModifierManager {
    public static final String GLOBAL_LIST = "data/neoforge/loot_modifiers/global_loot_modifiers.json";
    private static Map<Identifier, IGlobalLootModifier> loaded;

    private LootModifierManager() {}

    public static List<Identifier> entries() {
        LinkedHashSet<Identifier> ids = new LinkedHashSet<>();
        for (JsonElement json : ResourceManager.readAll(GLOBAL_LIST)) {
            JsonObject o = Codec.object(json);
            if (o.has("replace") && o.get("replace").getAsBoolean()) ids.clear();
            ids.addAll(Identifier.CODEC.listOf().decode(o.get("entries")));
        }
        return List.copyOf(ids);
    }

    public static IGlobalLootModifier decode(Identifier id) {
        List<JsonElement> files = ResourceManager.readAll("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
        if (files.isEmpty()) throw new IllegalStateException("Missing loot modifier file for " + id);
        return decode(Codec.object(files.get(files.size() - 1)));
    }

    public static IGlobalLootModifier decode(JsonObject json) {
        Identifier type = Identifier.CODEC.decode(json.get("type"));
        MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
        if (codec == null) throw new IllegalStateException("Unknown loot modifier type " + type);
        return codec.decode(json);
    }

    /**
     * Built once and kept for the rest of the run, whereas the loader rebuilds its modifiers on
     * each data reload.
     */
    public static synchronized Map<Identifier, IGlobalLootModifier> modifiers() {
        if (loaded == null) {
            Map<Identifier, IGlobalLootModifier> m = new LinkedHashMap<>();
            for (Identifier id : entries()) m.put(id, decode(id));
            loaded = Collections.unmodifiableMap(m);
        }
        return loaded;
    }

    public static ObjectArrayList<ItemStack> apply(Identifier tableId, ObjectArrayList<ItemStack> loot, RandomSource random) {
        LootContext context = new LootContext(tableId, random);
        for (IGlobalLootModifier modifier : modifiers().values()) loot = modifier.apply(loot, context);
        return loot;
    }
}
