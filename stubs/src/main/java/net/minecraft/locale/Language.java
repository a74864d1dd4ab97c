// Stand-in of the game's language table: every classpath assets/<ns>/lang/en_us.json merged.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.jar.JarFile;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static Map<String, String> table;

    private Language() {}

    /**
     * This always loads en_us from the classpath assets, ignoring the chosen language and resource
     * packs. It returns null for an unknown key, while the game's getOrDefault returns the key
     * itself.
     */
    public static synchronized String get(String key) {
        if (table == null) table = load("en_us");
        return table.get(key);
    }

    public static boolean has(String key) { return get(key) != null; }

    private static Map<String, String> load(String lang) {
        Map<String, String> out = new HashMap<>();
        Set<String> files = new TreeSet<>();
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL u = roots.nextElement();
                if (u.getProtocol().equals("file")) {
                    File[] dirs = new File(u.toURI()).listFiles(File::isDirectory);
                    if (dirs != null) for (File d : dirs) files.add("assets/" + d.getName() + "/lang/" + lang + ".json");
                } else if (u.getProtocol().equals("jar")) {
                    try (JarFile jar = new JarFile(new File(((JarURLConnection) u.openConnection()).getJarFileURL().toURI()))) {
                        jar.stream().map(e -> e.getName())
                                .filter(n -> n.matches("assets/[^/]+/lang/" + lang + "\\.json")).forEach(files::add);
                    }
                }
            }
            for (String f : files)
                for (JsonElement json : ResourceManager.readAll(f))
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                        out.put(e.getKey(), e.getValue().getAsString());
        } catch (Exception e) {
            throw new IllegalStateException("Could not read language files", e);
        }
        return out;
    }
}
