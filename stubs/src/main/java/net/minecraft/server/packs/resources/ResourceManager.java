// Stand-in of the game's resource manager: reads assets/<namespace>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.Identifier;

public class ResourceManager {
    public InputStream open(Identifier id) throws IOException {
        // Only assets/ paths on the classpath are read, not loaded packs, so data/ resources can
        // never be opened this way.
        String path = "assets/" + id.getNamespace() + "/" + id.getPath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : ResourceManager.class.getClassLoader()).getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(path);
        return in;
    }

    public BufferedReader openAsReader(Identifier id) throws IOException {
        return new BufferedReader(new InputStreamReader(open(id), StandardCharsets.UTF_8));
    }

    /** Every classpath copy of that resource, parsed as JSON, in classpath order. */
    public static List<JsonElement> readAll(String path) {
        List<JsonElement> out = new ArrayList<>();
        try {
            Enumeration<URL> urls = ResourceManager.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(r));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }
}
