/*
 * Drives LibroScreen through drawing, clicks, keys and scrolling, then reads back the recorded
 * text and fill calls. Guide content comes from con, which writes en.json into a temp directory
 * and makes it the context class loader so Guia reads it. es checks the current spread and the
 * sounds played since base.
 */
package cl.mitalia.motherlode.cliente.libro;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import cl.mitalia.motherlode.Carga;
import cl.mitalia.motherlode.registro.ModItems;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** El libro guía. */
class LibroScreenTest {
    static final Minecraft MC = Minecraft.getInstance();
    @TempDir Path dir;
    LibroScreen s;
    /**
     * base is the sound count when the test instance is built; es counts sounds relative to it.
     */
    int base = oidos();
    static int oidos() { return MC.getSoundManager().played().size(); }

    GuiGraphicsExtractor dibujar(int x, int y) {
        var g = new GuiGraphicsExtractor();
        s.extractFrame(g, x, y, 0);
        return g;
    }

    List<Object> textos() { return dibujar(0, 0).calls("text").stream().map(c -> c.subject()).toList(); }
    void klik(int x, int y) { s.mouseClicked(new MouseButtonEvent(x, y, 0), false); }
    void tecla(int k) { s.keyPressed(new KeyEvent(k)); }

    void es(int pliego, int sonidos) {
        // The spread is the page number drawn at y 201 halved, e.g. 14 gives 7; 0 when no number
        // is drawn.
        assertEquals(pliego, dibujar(0, 0).calls("text").stream().filter(c -> c.y() == 201)
                .mapToInt(c -> Integer.parseInt((String) c.subject()) / 2).findFirst().orElse(0));
        assertEquals(sonidos, oidos() - base);
    }

    void usar(Level nivel, Player p) {
        new ItemStack(ModItems.LIBRO_GUIA.get()).use(nivel, p, InteractionHand.MAIN_HAND);
        s = (LibroScreen) MC.gui.screen;
    }

    <T> T con(String capitulos, Supplier<T> r) throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("assets/mother_lode/guia")).resolve("en.json"),
                ("{'textos':{},'capitulos':[" + capitulos + "]}").replace('\'', '"'));
        var t = Thread.currentThread();
        var cl = t.getContextClassLoader();
        // A null parent means the loader sees only the temp directory, so only the written en.json
        // is found.
        t.setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, null));
        T x = r.get();
        t.setContextClassLoader(cl);
        return x;
    }

    /**
     * Opens a chapter and leaves its entradas array open for the caller to fill and close.
     */
    static String cap(String n) { return "{'titulo':'" + n + "','icono':'x:y','color':'#0','entradas':["; }

    static String t(String p, int n) {
        String v = p + 0;
        // Lines p0 to p(n-1) are joined by an escaped newline so the JSON holds one string; the
        // trailing comma lets blocks be chained.
        for (int i = 1; i < n; i++) v += "\\n" + p + i;
        return "{'t':'texto','v':'" + v + "'},";
    }

    @Test
    void abreDesdeElItemYReabreDondeQuedo() throws Exception {
        var f = LibroScreen.class.getDeclaredField("ultimoPliego");
        f.setAccessible(true);
        // ultimoPliego is static and survives between screens, so it is reset to -1 to start from
        // the cover.
        f.setInt(null, -1);
        var j = Carga.jugador();
        var nivel = new Level(true);
        // Using the book on a client level opens the screen.
        usar(nivel, new Player(nivel));
        assertTrue(textos().containsAll(List.of("The Field Guide to", "MOTHER LODE", "Click to open")));
        klik(0, 0);
        assertNotEquals(-1, Collections.indexOfSubList(textos(),
                List.of("Contents", "Materials", "3", "Equipment", "9", "Area tools", "16", "Gems", "22")));
        assertTrue(((ItemStack) dibujar(212, 50).tooltip()).is(ModItems.RUBI.get()));
        klik(250, 79);
        var c = dibujar(0, 0).calls("fill").stream().filter(k -> k.width() == 36).findFirst().get();
        assertNotNull(dibujar(c.x() + 33, c.y() + 33).tooltip());
        tecla(GLFW_KEY_ESCAPE);
        // Using the book on a server level opens no screen, so s is null.
        usar(j.level(), j);
        assertNull(s);
        usar(nivel, new Player(nivel));
        // Reopening lands on spread 7, where the book was left, with two sounds since base.
        es(7, 2);
    }

    // es_* lee es.json, otros en.json; roto deja lo leído
    @Test
    void guiaSegunIdiomaYArchivoRoto() throws Exception {
        MC.getLanguageManager().setSelected("es_es");
        // es_es loads es.json; any other language loads en.json.
        var es = Guia.cargar();
        MC.getLanguageManager().setSelected("en_us");
        assertEquals("Índice", es.texto("indice"));
        assertEquals("Contents", Guia.cargar().texto("indice"));
        // Chapter B lacks entradas, so loading keeps only the chapter read before it.
        assertEquals(1, con(cap("A") + "]},{'titulo':'B'}", Guia::cargar).capitulos.size());
    }

    // página:y: cabe, subtítulo+2 líneas, partido, sobra<=10, <=40 y tabla enteros, capítulo, par
    @Test
    void paginasPorLasReglasYNavegacion() throws Exception {
        Carga.mod();
        // The entries test the page-fill rules: a subtitle with two lines, a text split across
        // pages, leftovers of at most 10 and 40, a table kept whole, a new chapter and starting on
        // an even page.
        s = con(cap("A") + "{'titulo':'E','bloques':[" + t("a", 6) + "{'t':'sub','v':'S'}," + t("b", 3) + t("c", 20)
                + t("d", 7) + t("f", 6) + t("e", 4) + t("g", 7) + "{'t':'tabla','filas':[" + "['k','v'],".repeat(5)
                + "['k','v']]}]}]}," + cap("B") + "{'titulo':'H','bloques':[]}]}", LibroScreen::new);
        MC.gui.setScreen(s);
        tecla(GLFW_KEY_HOME);
        klik(350, 29);
        // base is reset here so the sound checks count only the navigation below.
        base = oidos();
        var m = new HashMap<Object, String>();
        for (int i = 0; i < 5; i++) {
            // Records each text's page and y; the page is spread times 2 plus 1 for the right side
            // (x of 200 or more).
            for (var c : dibujar(0, 0).calls("text")) m.put(c.subject(), i * 2 + (c.x() < 200 ? 0 : 1) + ":" + (c.y() - 33));
            tecla(GLFW_KEY_RIGHT);
        }
        // Where a5, S, c10, c11, d0, e0, k, B and 10 landed, as page:y.
        assertEquals("[2:116, 3:2, 3:147, 4:0, 5:0, 6:0, 7:50, 8:6, 9:168]",
                Arrays.stream("a5 S c10 c11 d0 e0 k B 10".split(" ")).map(m::get).toList().toString());
        es(4, 4);
        // Left, PageUp, PageDown, scrolling and clicks each move one spread and play one sound.
        tecla(GLFW_KEY_LEFT); es(3, 5);
        tecla(GLFW_KEY_PAGE_UP); es(2, 6);
        tecla(GLFW_KEY_PAGE_DOWN); es(3, 7);
        s.mouseScrolled(0, 0, 0, -1); es(4, 8);
        s.mouseScrolled(0, 0, 0, 1); es(3, 9);
        klik(70, 200); es(2, 10);
        klik(320, 200); es(3, 11);
        klik(350, 59); es(1, 12);
        klik(350, 29); es(0, 13);
        // PageUp on spread 0 stays put and plays no sound.
        tecla(GLFW_KEY_PAGE_UP); es(0, 13);
        klik(250, 48); es(1, 14);
    }
}
