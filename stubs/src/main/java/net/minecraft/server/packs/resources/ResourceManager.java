// Stand-in of the game's resource manager: reads assets/<namespace>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.Identifier;

public class ResourceManager {
    public InputStream open(Identifier id) throws IOException {
        String path = "assets/" + id.getNamespace() + "/" + id.getPath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : ResourceManager.class.getClassLoader()).getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(path);
        return in;
    }

    public BufferedReader openAsReader(Identifier id) throws IOException {
        return new BufferedReader(new InputStreamReader(open(id), StandardCharsets.UTF_8));
    }
}
