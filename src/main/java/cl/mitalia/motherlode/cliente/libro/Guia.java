package cl.mitalia.motherlode.cliente.libro;

import cl.mitalia.motherlode.MotherLode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * El contenido del libro guía, leído desde los recursos del cliente en español
 * o inglés según el idioma del jugador.
 */
public final class Guia {

    /** Un capítulo: título, ícono de la pestaña, color y sus entradas. */
    public record Capitulo(String titulo, ItemStack icono, int color, List<Entrada> entradas) {}

    /** Una entrada: título, íconos de apoyo y sus bloques en JSON. */
    public record Entrada(String titulo, List<ItemStack> iconos, List<JsonObject> bloques) {}

    /**
     * Filled in file order by cargar(); stays empty, or holds only the chapters read before a
     * failure, when the resource cannot be parsed.
     */
    public final List<Capitulo> capitulos = new ArrayList<>();

    /** Textos del archivo cargado, por clave. */
    private final Map<String, String> textos = new HashMap<>();


    /** Devuelve el texto de la clave, o la clave literal si no existe. */
    public String texto(String clave) {
        // A missing key shows up on screen as the raw key, which makes gaps in a language file
        // visible instead of throwing.
        return textos.getOrDefault(clave, clave);
    }

        /** Lee la guía en el idioma elegido por el jugador. */
    public static Guia cargar() {
        Guia guia = new Guia();
                String idioma = Minecraft.getInstance().getLanguageManager().getSelected();
        // Any language code starting with "es" reads the Spanish file; every other language falls
        // back to English.
        String archivo = idioma.startsWith("es") ? "es" : "en";
        Identifier ruta = MotherLode.id("guia/" + archivo + ".json");

        // Any failure inside, whether a missing file, a missing field, a bad color or a non-object
        // element, is logged, and the partly filled guide is still returned.
        try (Reader lector = Minecraft.getInstance().getResourceManager().openAsReader(ruta)) {
            JsonObject raiz = JsonParser.parseReader(lector).getAsJsonObject();

            for (Map.Entry<String, JsonElement> e : raiz.getAsJsonObject("textos").entrySet()) {
                guia.textos.put(e.getKey(), e.getValue().getAsString());
            }
            for (JsonElement c : raiz.getAsJsonArray("capitulos")) {
                JsonObject cap = c.getAsJsonObject();
                List<Entrada> entradas = new ArrayList<>();
                for (JsonElement en : cap.getAsJsonArray("entradas")) {
                    JsonObject ent = en.getAsJsonObject();
                    List<JsonObject> bloques = new ArrayList<>();
                    for (JsonElement b : ent.getAsJsonArray("bloques")) {
                        bloques.add(b.getAsJsonObject());
                    }
                    entradas.add(new Entrada(ent.get("titulo").getAsString(),
                            pilas(ent.getAsJsonArray("iconos")), bloques));
                }
                // The color must be written as "#RRGGBB": the first character is dropped and the
                // rest is read as hex, then full alpha is forced, so "#3A7F20" becomes 0xFF3A7F20.
                guia.capitulos.add(new Capitulo(cap.get("titulo").getAsString(), pila(cap.get("icono").getAsString()),
                        0xFF000000 | Integer.parseInt(cap.get("color").getAsString().substring(1), 16), entradas));
            }
        } catch (Exception e) {
            MotherLode.LOGGER.error("No se pudo leer el libro guia {}", ruta, e);
        }
        return guia;
    }

      /** Una pila del ítem con ese id, o vacía si el id no existe. */
    public static ItemStack pila(String id) {
        // An unknown id resolves to air here, so it turns into an empty stack rather than failing;
        // a malformed id still throws from parse.
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        return item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item);
    }

    /** Una lista de ítems, omitiendo los vacíos.*/
    public static List<ItemStack> pilas(JsonArray ids) {
        List<ItemStack> salida = new ArrayList<>();
        // A missing "iconos" array gives an empty list.
        if (ids != null) {
            for (JsonElement id : ids) {
                ItemStack p = pila(id.getAsString());
                if (!p.isEmpty()) salida.add(p);
            }
        }
        return salida;
    }
}
