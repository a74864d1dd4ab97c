// Stand-in host's tag loader: data/<ns>/tags/<registry>/<path>.json from every classpath root, merged.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.Identifier;

public final class Tags {
    private static final Map<String, Set<Identifier>> CACHE = new HashMap<>();

    private Tags() {}

    public static boolean contains(TagKey<?> tag, Identifier id) {
        return resolve(tag).contains(id);
    }

    public static synchronized Set<Identifier> resolve(TagKey<?> tag) {
        return resolve(tag.registry().identifier().getPath(), tag.location(), new HashSet<>());
    }

    private static Set<Identifier> resolve(String dir, Identifier tag, Set<Identifier> seen) {
        String file = "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
        Set<Identifier> cached = CACHE.get(file);
        if (cached != null) return cached;
        Set<Identifier> out = new LinkedHashSet<>();
        if (!seen.add(tag)) return out;
        try {
            Enumeration<URL> urls = Tags.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(resolve(dir, Identifier.parse(v.substring(1)), seen));
                        else out.add(Identifier.parse(v));
                    }
                }
            }
        } catch (java.io.IOException ex) {
            throw new java.io.UncheckedIOException(ex);
        }
        Set<Identifier> result = Collections.unmodifiableSet(out);
        CACHE.put(file, result);
        return result;
    }
}
