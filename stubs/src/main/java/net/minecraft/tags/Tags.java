// Stand-in host's tag loader: data/<ns>/tags/<registry>/<path>.json from every classpath root, merged.
package net.minecraft.tags;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Tags {
    private static final Map<String, Set<Identifier>> CACHE = new HashMap<>();

    private Tags() {}

    public static boolean contains(TagKey<?> tag, Identifier id) {
        return resolve(tag).contains(id);
    }

    public static synchronized Set<Identifier> resolve(TagKey<?> tag) {
        return resolve(tag.registry().identifier().getPath(), tag.location(), new HashSet<>());
    }

    /**
     * Unknown ids, missing tags and cycles give no error here, and the required flag on object
     * entries is ignored. The game fails a required entry that it cannot resolve.
     */
    private static Set<Identifier> resolve(String dir, Identifier tag, Set<Identifier> seen) {
        String path = "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
        Set<Identifier> cached = CACHE.get(path);
        if (cached != null) return cached;
        Set<Identifier> out = new LinkedHashSet<>();
        if (!seen.add(tag)) return out;
        for (JsonElement file : ResourceManager.readAll(path)) {
            JsonObject json = file.getAsJsonObject();
            if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
            for (JsonElement e : json.getAsJsonArray("values")) {
                String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (v.startsWith("#")) out.addAll(resolve(dir, Identifier.parse(v.substring(1)), seen));
                else out.add(Identifier.parse(v));
            }
        }
        Set<Identifier> result = Collections.unmodifiableSet(out);
        CACHE.put(path, result);
        return result;
    }
}
