/*
 * Shows the mod's guide book as a client screen. The constructor loads the guide and chooses
 * between the closed cover and the last spread seen. Each init() lays the content out into pages:
 * every entry becomes fixed-height elements, grouped, and placed by agregar/colocar using yPagina
 * as a running cursor; pages 0 and 1 are kept for the title page and the index. Drawing fills the
 * hits list with item boxes, then checks it for a tooltip. Clicks, page buttons, scrolling and
 * keys all move through irA, which clamps the spread and stores it in the static ultimoPliego for
 * the next opening.
 */
package cl.mitalia.motherlode.cliente.libro;

import cl.mitalia.motherlode.MotherLode;
import cl.mitalia.motherlode.registro.ModItems;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/**
 * libro guia del mod. el contenido de la guia se compone en paginas al
 * abrir la pantalla y se muestra de a dos paginas (un pliego). las cintas
 * del borde saltan al indice o a cada capitulo.
 */
public class LibroScreen extends Screen {

    // medidas del pliego abierto; las cintas de capitulo sobresalen a la derecha
    private static final int ANCHO = 300;
    /**
     * Height of the open spread texture; arriba() centres on this value.
     */
    private static final int ALTO = 200;
    private static final int ANCHO_CON_CINTAS = 324;   // hoja mas la cinta de un capitulo
    private static final int TAPA_ANCHO = 170;         // la tapa tiene su aspecto de libro cerrado
    private static final int TAPA_ALTO = 210;
    // el pliego abierto son dos columnas de 126: x relativo de cada una
    private static final int[] PAGINA_X = {17, 158};
    /**
     * Wrapping width for all body text, and the width used to centre elements. Both columns stay
     * inside the spread: 17+126=143 and 158+126=284, both under 300.
     */
    private static final int ANCHO_TEXTO = 126;
    /**
     * Every placed element is drawn at t + Y0 + its offset, so an offset of 0 lands 13 px below
     * the spread's top.
     */
    private static final int Y0 = 13;                  // arriba de la caja de texto
    /**
     * Budget that agregar and colocar measure yPagina against. Content ends by 13+160=173, which
     * leaves room for the page number drawn at t+181.
     */
    private static final int ALTO_UTIL = 160;          // alto disponible por pagina

    /**
     * Every texture is blitted with its full size given as texture size, so it is drawn 1:1 from
     * UV 0,0, except the chapter strips.
     */
    private static final Identifier PLIEGO = MotherLode.id("textures/gui/libro/pliego.png");
    private static final Identifier TAPA = MotherLode.id("textures/gui/libro/tapa.png");
    private static final Identifier FRANJAS = MotherLode.id("textures/gui/libro/franjas.png");
    private static final Identifier ILUSTRACION = MotherLode.id("textures/gui/libro/ilustracion.png");
    private static final Identifier DIVISOR = MotherLode.id("textures/gui/libro/divisor.png");
    /**
     * The strip texture is 135x200, holding 10 strips of 20 px each. Franja takes indice modulo
     * this count, so chapter 10 reuses the first strip.
     */
    private static final int FRANJAS_CANTIDAD = 10;

    // colores de tinta y adornos
    private static final int TINTA = 0xFF3B2A1A;
    /**
     * Colours are ARGB with alpha FF so they draw fully opaque.
     */
    private static final int TINTA_SUAVE = 0xFF7A6447;
    private static final int TITULO = 0xFF9E1528;
    private static final int RAYA = 0xFFE4D2A8;
    private static final int ORO = 0xFFE8B33A;
    private static final int ORO_CLARO = 0xFFFFE38A;
    private static final int ORO_OSCURO = 0xFF9A6A12;

    // el libro reabre en el ultimo pliego visto (-1: nunca se abrio, se
    // muestra la tapa)
    private static int ultimoPliego = -1;

    /**
     * Loaded once per screen instance, in the constructor. Every later lookup reads this object.
     */
    private final Guia guia;

    // el contenido ya partido en paginas
    private final List<List<Colocado>> paginas = new ArrayList<>();
    // pagina donde arranca cada capitulo (una franja de color por capitulo)
    private int[] inicioCapitulo = new int[0];

    /**
     * Spread index: spread p shows page 2p on the left and page 2p+1 on the right.
     */
    private int pliego;
    /**
     * While true, only the cover and its texts are drawn, and any click or key other than escape
     * opens the book.
     */
    private boolean enTapa; // se abre al clickear, como un libro
    /**
     * Created in init(). actualizarBotones() must only run after both buttons exist.
     */
    private PageButton atras, adelante;

    // items para los tooltips: se registran al dibujar y se chequea el
    // mouse al final
    private final List<Hit> hits = new ArrayList<>();

    /**
     * Free y offset on the last page. nuevaPagina resets it to 0, and agregar and espacio read 0
     * as an empty page.
     */
    private int yPagina;

    /**
     * An element plus its y offset inside its page, measured from Y0.
     */
    private record Colocado(Elemento elemento, int y) {}

    /**
     * A square tooltip area with side lado, for the item drawn at x, y.
     */
    private record Hit(int x, int y, int lado, ItemStack pila) {}

    // un elemento de contenido sabe su alto y se dibuja en (x, y)
    private abstract static class Elemento {
        /**
         * Fixed height that layout trusts. Nothing measures what dibujar actually paints, so a
         * subclass must draw within this height.
         */
        final int alto;

        Elemento(int alto) {
            this.alto = alto;
        }

        /**
         * x is the left edge of the page column. y already includes the spread top, Y0 and the
         * placed offset.
         */
        abstract void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y);
    }

    public LibroScreen() {
        // The title comes from the translation key of the guide item.
        super(Component.translatable("item.mother_lode.libro_guia"));
        this.guia = Guia.cargar();
        // ultimoPliego is static, so the cover shows only until some instance opens the book;
        // later screens open straight to the stored spread.
        this.enTapa = ultimoPliego < 0;
        // -1 becomes spread 0 here. init() clamps it again once the page count is known.
        this.pliego = Math.max(ultimoPliego, 0);
    }

    // -----------------------------------------------------------------
    // composicion: se hace al abrir, al ancho de la fuente, y se parte
    // en paginas
    // -----------------------------------------------------------------

    private void nuevaPagina() {
        // agregar always writes to the last page, so adding a page is all it takes to move on.
        paginas.add(new ArrayList<>());
        yPagina = 0;
    }

    /** sumar un elemento a lo ultimo escrito, pasando a la otra pagina
     *  si no cabe */
    private void agregar(Elemento e) {
        // The yPagina > 0 test keeps an element taller than a page on a fresh page, where it
        // overflows, instead of creating empty pages forever. Example: at yPagina 155 a Linea of
        // 10 gives 165 > 160, so it opens a new page and sits at offset 0.
        if (yPagina > 0 && yPagina + e.alto > ALTO_UTIL) nuevaPagina();
        paginas.get(paginas.size() - 1).add(new Colocado(e, yPagina));
        yPagina += e.alto;
    }

    private void espacio(int alto) {
        // No gap is added at the top of an empty page, so pages never start with blank space.
        if (yPagina > 0) yPagina += alto;
    }

    /** elementos que se colocan juntos. los partibles (texto, items)
     *  pueden repartirse entre paginas */
    private static final class Grupo {
        final List<Elemento> elementos = new ArrayList<>();
        /**
         * False by default. Only text and item strip blocks set it, and a merged subtitle group
         * takes the value of the block that follows it.
         */
        boolean partible;

        int alto() {
            int a = 0;
            for (Elemento e : elementos) a += e.alto;
            return a;
        }

        /** lo minimo para empezar el grupo sin dejar el subtitulo colgado:
         *  los subtitulos mas los dos primeros elementos siguientes. un
         *  grupo no partible o de hasta 40px se exige entero */
        int minimo() {
            // Example: a partible group of one Subtitulo (13) and five Lineas (50) is 63 tall. The
            // loop adds 13 without counting it, then 10 and 10, and stops at 33. A subtitle plus
            // two lines is exactly 33 ≤ 40, so it is required whole.
            if (!partible || alto() <= 40) return alto();
            int a = 0, lineas = 0;
            for (Elemento e : elementos) {
                a += e.alto;
                if (!(e instanceof Subtitulo) && ++lineas == 2) break;
            }
            return a;
        }
    }

    /**
     * coloca un grupo. pasa a pagina nueva si no entra lo minimo, o si
     * sobran hasta 10px y el grupo entero cabe en una pagina (mejor
     * dejarlo entero que partirlo por tan poco).
     */
    private void colocar(Grupo g) {
        // How many pixels past the page bottom the whole group would reach. A negative value means
        // it fits.
        int sobra = yPagina + g.alto() - ALTO_UTIL;
        // Example: at yPagina 120 a group of height 48 with minimum 33 passes the first test (153
        // ≤ 160), but overflows by 8 ≤ 10 and fits on one page, so it moves whole to a new page.
        if (yPagina > 0 && (yPagina + g.minimo() > ALTO_UTIL
                || (sobra > 0 && sobra <= 10 && g.alto() <= ALTO_UTIL))) {
            nuevaPagina();
        }
        // agregar still breaks per element, so a partible group runs on to the next page. A group
        // taller than a page is split even if it is not partible.
        for (Elemento e : g.elementos) agregar(e);
        // 4 px after every group. construir counts this same gap when estimating an entry's
        // height.
        espacio(4);
    }

    private void construir() {
        // Rebuilt from scratch because init() can run more than once, and the wrapping depends on
        // font.
        paginas.clear();
        // Two reserved pages: extractRenderState draws page 0 as the title page and page 1 as the
        // index, and never reads their lists.
        nuevaPagina();
        nuevaPagina();
        // A chapter with no entries keeps start page 0.
        inicioCapitulo = new int[guia.capitulos.size()];

        for (int c = 0; c < guia.capitulos.size(); c++) {
            Guia.Capitulo cap = guia.capitulos.get(c);
            for (int i = 0; i < cap.entradas().size(); i++) {
                Guia.Entrada entrada = cap.entradas().get(i);
                // The title wraps at 84 px because Cabecera draws text at x+42, and 42+84 fills
                // the 126 column.
                Cabecera cabecera = new Cabecera(entrada.iconos(),
                    font.split(Component.literal(entrada.titulo()).withStyle(ChatFormatting.BOLD), 84));
                List<Grupo> grupos = grupos(entrada.bloques());

                // Estimated height of the whole entry: header plus each group and its 4 px gap. It
                // only decides whether a divisor is used.
                int total = cabecera.alto;
                for (Grupo g : grupos) total += g.alto() + 4;

                // First entry of a chapter. The following else branch handles later entries that
                // do not begin on an empty page.
                if (i == 0) {
                    // cada capitulo empieza en pagina nueva con su franja
                    nuevaPagina();
                    // The page index recorded here drives the index numbers, the ribbons and the
                    // jump targets (page / 2 gives the spread).
                    inicioCapitulo[c] = paginas.size() - 1;
                    agregar(new Franja(cap.titulo(), c));
                } else if (yPagina != 0) {
                    // la entrada sigue en la misma hoja, tras un divisor,
                    // solo si entra entera
                    if (yPagina + Divisor.ALTO + total <= ALTO_UTIL) agregar(new Divisor());
                    else nuevaPagina();
                }
                // The header is placed through agregar, so it can itself trigger a page break.
                agregar(cabecera);
                for (Grupo g : grupos) colocar(g);
            }
        }
        // cantidad par de paginas para completar el ultimo pliego
        if (paginas.size() % 2 == 1) nuevaPagina();
    }

    /** los bloques de una entrada a grupos. un bloque que es solo
     *  subtitulo se une al bloque siguiente, para que nunca quede un
     *  subtitulo suelto */
    private List<Grupo> grupos(List<JsonObject> bloques) {
        // Every block must have a "t" member. grupo() and this loop both read it without checking.
        List<Grupo> salida = new ArrayList<>();
        Grupo pendiente = null;
        for (JsonObject b : bloques) {
            Grupo g = grupo(b);
            // A held subtitle group absorbs this block's elements and takes its partible flag.
            // Example: sub, sub, texto become one partible group.
            if (pendiente != null) {
                pendiente.elementos.addAll(g.elementos);
                pendiente.partible = g.partible;
                g = pendiente;
                pendiente = null;
            }
            // A merged group made only of subtitles stays held, so runs of subtitles keep
            // gathering until a non-subtitle block arrives.
            if ("sub".equals(b.get("t").getAsString())
                    && g.elementos.stream().allMatch(e -> e instanceof Subtitulo)) {
                pendiente = g;
            } else {
                salida.add(g);
            }
        }
        // A trailing subtitle with nothing after it is still output, alone.
        if (pendiente != null) salida.add(pendiente);
        return salida;
    }

    private Grupo grupo(JsonObject b) {
        // An unknown type reaches the default branch and returns this empty group. colocar then
        // places nothing but still adds its 4 px gap.
        Grupo g = new Grupo();
        switch (b.get("t").getAsString()) {
            case "texto" -> {
                g.partible = true;
                // Each wrapped line becomes its own 10 px element, which is what lets a paragraph
                // split between pages.
                for (FormattedCharSequence l : font.split(Component.literal(b.get("v").getAsString()), ANCHO_TEXTO))
                    g.elementos.add(new Linea(l, TINTA));
            }
            case "sub" -> {
                for (FormattedCharSequence l : font.split(Component.literal(b.get("v").getAsString())
                        .withStyle(ChatFormatting.BOLD), ANCHO_TEXTO))
                    g.elementos.add(new Subtitulo(l));
            }
            // Rows alternate shading starting with the first. Each row array is read at indexes 0
            // and 1 as key and value.
            case "tabla" -> {
                int i = 0;
                for (JsonElement fila : b.getAsJsonArray("filas")) {
                    JsonArray f = fila.getAsJsonArray();
                    g.elementos.add(new FilaTabla(f.get(0).getAsString(), f.get(1).getAsString(), i++ % 2 == 0));
                }
            }
            // Grid cells are in row-major order, and each cell is a list of alternatives that
            // turno cycles. A missing "n" means a count of 1, which draws no number.
            case "mesa" -> {
                List<List<ItemStack>> grilla = new ArrayList<>();
                for (JsonElement r : b.getAsJsonArray("grilla")) grilla.add(Guia.pilas(r.getAsJsonArray()));
                g.elementos.add(new Mesa(grilla, Guia.pilas(b.getAsJsonArray("res")),
                    b.has("n") ? b.get("n").getAsInt() : 1, b.get("pie").getAsString()));
            }
            case "fila" -> {
                List<List<ItemStack>> entradas = new ArrayList<>();
                for (JsonElement r : b.getAsJsonArray("entradas")) entradas.add(Guia.pilas(r.getAsJsonArray()));
                g.elementos.add(new RecetaFila(entradas, Guia.pilas(b.getAsJsonArray("res")),
                    b.has("n") ? b.get("n").getAsInt() : 1, b.get("pie").getAsString()));
            }
            case "items" -> {
                g.partible = true;
                // Items are cut into strips of 7, since 7 × 18 = 126 fills the column. Example: 10
                // items give strips of 7 and 3.
                List<List<ItemStack>> fila = new ArrayList<>();
                for (JsonElement r : b.getAsJsonArray("v")) {
                    fila.add(Guia.pilas(r.getAsJsonArray()));
                    if (fila.size() == 7) {
                        g.elementos.add(new FilaItems(fila));
                        fila = new ArrayList<>();
                    }
                }
                if (!fila.isEmpty()) g.elementos.add(new FilaItems(fila));
            }
            case "consejo" -> {
                g.elementos.add(new Consejo(
                    Guia.pila(b.get("icono").getAsString()),
                    Component.literal(b.get("titulo").getAsString()).withStyle(ChatFormatting.BOLD).getVisualOrderText(),
                    font.split(Component.literal(b.get("v").getAsString()), ANCHO_TEXTO - 10)));
            }
            default -> MotherLode.LOGGER.warn("Bloque desconocido en el libro guia: {}", b.get("t").getAsString());
        }
        return g;
    }

    // -----------------------------------------------------------------
    // elementos de pagina
    // -----------------------------------------------------------------

    /** titulo del capitulo en su franja de color tematico */
    private static final class Franja extends Elemento {
        final String titulo;
        final int indice;

        Franja(String titulo, int indice) {
            // 24 px: a 20 px strip plus 4 px of air before the header.
            super(24);
            this.titulo = titulo;
            this.indice = indice;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            // The source row is (indice % 10) × 20 in the strip texture, drawn 135 px wide
            // starting 5 px left of the column.
            g.blit(RenderPipelines.GUI_TEXTURED, FRANJAS, x - 5, y, 0f, indice % FRANJAS_CANTIDAD * 20f, 135, 20, 135, 200);
            FormattedCharSequence t = Component.literal(titulo).withStyle(ChatFormatting.BOLD).getVisualOrderText();
            // Centred on the column, in white with a shadow so it stands out on the coloured
            // strip.
            g.text(s.font, t, x + ANCHO_TEXTO / 2 - s.font.width(t) / 2, y + 6, 0xFFFFFFFF, true);
        }
    }

    /** roseton entre entradas de misma pagina */
    private static final class Divisor extends Elemento {
        /**
         * Used both as the element height and in construir's fit test, so the two can't drift
         * apart.
         */
        static final int ALTO = 12;

        Divisor() {
            super(ALTO);
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            // Centred 96x5 ornament, offset 3 px down inside its 12 px.
            g.blit(RenderPipelines.GUI_TEXTURED, DIVISOR, x + ANCHO_TEXTO / 2 - 48, y + 3, 0f, 0f, 96, 5, 96, 5);
        }
    }

    /** icono + nombre de la entrada */
    private static final class Cabecera extends Elemento {
        final List<ItemStack> iconos;
        final List<FormattedCharSequence> lineas;

        Cabecera(List<ItemStack> iconos, List<FormattedCharSequence> lineas) {
            // 42 px: the 36 px icon box plus 6 px of spacing.
            super(42);
            this.iconos = iconos;
            this.lineas = lineas;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            g.fill(x, y, x + 36, y + 36, RAYA);
            g.outline(x, y, 36, 36, ORO_OSCURO);
            ItemStack icono = s.turno(iconos);
            if (!icono.isEmpty()) {
                g.pose().pushMatrix();
                g.pose().translate(x + 2, y + 2);
                // At 2x scale the 16 px item covers 32 px from x+2, matching the 32 px hit box
                // added below.
                g.pose().scale(2f, 2f);
                g.item(icono, 0, 0);
                g.pose().popMatrix();
                s.hits.add(new Hit(x + 2, y + 2, 32, icono));
            }
            // Centres the title lines on the box middle (y+18), at 10 px per line: one line starts
            // at y+13, two at y+8, three at y+3.
            int ty = y + 18 - lineas.size() * 5;
            for (FormattedCharSequence l : lineas) {
                g.text(s.font, l, x + 42, ty + 1, TITULO, false);
                ty += 10;
            }
        }
    }

    private static final class Linea extends Elemento {
        final FormattedCharSequence texto;
        final int color;

        Linea(FormattedCharSequence texto, int color) {
            super(10);
            this.texto = texto;
            this.color = color;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            g.text(s.font, texto, x, y, color, false);
        }
    }

    /** encabezado de seccion */
    private static final class Subtitulo extends Elemento {
        final FormattedCharSequence texto;

        Subtitulo(FormattedCharSequence texto) {
            super(13);
            this.texto = texto;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            g.text(s.font, texto, x, y + 2, TITULO, false);
        }
    }

    /** fila de tabla: clave a la izquierda y valor alineado a la derecha,
     *  con sombreado alternado */
    private static final class FilaTabla extends Elemento {
        final String clave, valor;
        final boolean raya;

        FilaTabla(String clave, String valor, boolean raya) {
            super(10);
            this.clave = clave;
            this.valor = valor;
            this.raya = raya;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            // The shading band runs from y-1 to y+9, one px wider than the column on each side.
            if (raya) g.fill(x - 1, y - 1, x + ANCHO_TEXTO + 1, y + 9, RAYA);
            g.text(s.font, clave, x + 2, y, TINTA_SUAVE, false);
            // Right-aligned so the value ends 1 px inside the column edge.
            g.text(s.font, valor, x + ANCHO_TEXTO - 1 - s.font.width(valor), y, TINTA, false);
        }
    }

    /** mesa de trabajo 3x3 con su flecha y su resultado en cajas de ranura
     *  con borde de tema */
    private static final class Mesa extends Elemento {
        final List<List<ItemStack>> grilla;
        final List<ItemStack> resultado;
        final int cantidad;
        final String pie;

        Mesa(List<List<ItemStack>> grilla, List<ItemStack> resultado, int cantidad, String pie) {
            // 70 px: three 18 px rows (54) and then a caption at y+58.
            super(70);
            this.grilla = grilla;
            this.resultado = resultado;
            this.cantidad = cantidad;
            this.pie = pie;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            int x0 = x + 6;
            for (int i = 0; i < 9; i++) {
                // Slot i is at column i % 3, row i / 3. Example: i=5 gives column 2, row 1.
                int sx = x0 + (i % 3) * 18, sy = y + (i / 3) * 18;
                s.ranura(g, sx, sy);
                // A grid with fewer than 9 cells leaves the remaining slots empty.
                if (i < grilla.size()) s.item(g, s.turno(grilla.get(i)), sx + 1, sy + 1);
            }
            s.flecha(g, x0 + 58, y + 22);
            // The result slot sits at y+18, level with the middle row.
            s.ranuraResultado(g, x0 + 86, y + 18, s.turno(resultado), cantidad);
            s.centrado(g, Component.literal(pie).getVisualOrderText(), x + ANCHO_TEXTO / 2, y + 58, TINTA_SUAVE, false);
        }
    }

    /** receta en fila horizontal: entradas, flecha y resultado */
    private static final class RecetaFila extends Elemento {
        final List<List<ItemStack>> entradas;
        final List<ItemStack> resultado;
        final int cantidad;
        final String pie;

        RecetaFila(List<List<ItemStack>> entradas, List<ItemStack> resultado, int cantidad, String pie) {
            // 36 px: a slot row and a caption at y+24.
            super(36);
            this.entradas = entradas;
            this.resultado = resultado;
            this.cantidad = cantidad;
            this.pie = pie;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            // Inputs take 20 px each, then 22 for the arrow and 22 for the result. Example: 2
            // inputs give 84, so drawing starts (126-84)/2 = 21 px in.
            int ancho = entradas.size() * 20 + 22 + 22;
            int sx = x + (ANCHO_TEXTO - ancho) / 2;
            for (List<ItemStack> e : entradas) {
                s.ranura(g, sx, y + 2);
                s.item(g, s.turno(e), sx + 1, y + 3);
                sx += 20;
            }
            s.flecha(g, sx + 2, y + 6);
            s.ranuraResultado(g, sx + 24, y + 2, s.turno(resultado), cantidad);
            s.centrado(g, Component.literal(pie).getVisualOrderText(), x + ANCHO_TEXTO / 2, y + 24, TINTA_SUAVE, false);
        }
    }

    /** tira suelta de items, centrada */
    private static final class FilaItems extends Elemento {
        final List<List<ItemStack>> items;

        FilaItems(List<List<ItemStack>> items) {
            // 18 px per strip; items are drawn 16 px tall from y.
            super(18);
            this.items = items;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            // Centres the strip: a full strip of 7 starts at x, a strip of 3 (54 px) at x+36.
            int sx = x + (ANCHO_TEXTO - items.size() * 18) / 2;
            for (List<ItemStack> i : items) {
                s.item(g, s.turno(i), sx + 1, y);
                sx += 18;
            }
        }
    }

    /** el consejo/aviso: recuadro con icono y titulo + el parrafo */
    private static final class Consejo extends Elemento {
        final ItemStack icono;
        final FormattedCharSequence titulo;
        final List<FormattedCharSequence> lineas;

        Consejo(ItemStack icono, FormattedCharSequence titulo, List<FormattedCharSequence> lineas) {
            // Height is 24 for the icon and title, plus 10 per line, plus 4 px below the box.
            super(24 + lineas.size() * 10 + 4);
            this.icono = icono;
            this.titulo = titulo;
            this.lineas = lineas;
        }

        @Override
        void dibujar(LibroScreen s, GuiGraphicsExtractor g, int x, int y) {
            // Leaves out the bottom 4 px so the box ends short of the next element.
            int alto = this.alto - 4;
            g.fill(x - 2, y, x + ANCHO_TEXTO + 2, y + alto, RAYA);
            g.outline(x - 2, y, ANCHO_TEXTO + 4, alto, ORO_OSCURO);
            s.item(g, icono, x + 2, y + 3);
            g.text(s.font, titulo, x + 21, y + 7, TITULO, false);
            int ly = y + 22;
            for (FormattedCharSequence l : lineas) {
                g.text(s.font, l, x + 3, ly, TINTA, false);
                ly += 10;
            }
        }
    }

    // -----------------------------------------------------------------
    // dibujo
    // -----------------------------------------------------------------

    private void centrado(GuiGraphicsExtractor g, FormattedCharSequence texto, int cx, int y, int color, boolean sombra) {
        g.text(font, texto, cx - font.width(texto) / 2, y, color, sombra);
    }

    /** el item que toca mostrar de una lista de opciones: alterna cada
     *  1.2 segundos */
    private ItemStack turno(List<ItemStack> opciones) {
        // Returns EMPTY for no options, and item() and Cabecera skip empty stacks.
        if (opciones.isEmpty()) return ItemStack.EMPTY;
        // Based on wall-clock time, so every list of the same size changes together. Example: with
        // 3 options at 2500 ms, 2500/1200 = 2 and 2 % 3 = 2, so the third option shows.
        return opciones.get((int) ((System.currentTimeMillis() / 1200) % opciones.size()));
    }

    /** dibujar un item registrando su area para el tooltip */
    private void item(GuiGraphicsExtractor g, ItemStack pila, int x, int y) {
        // Empty stacks are not drawn and add no hit, so no tooltip appears over empty slots.
        if (pila.isEmpty()) return;
        g.item(pila, x, y);
        hits.add(new Hit(x, y, 16, pila));
    }

    /** caja de ranura de inventario con bisel sombra/luz */
    private void ranura(GuiGraphicsExtractor g, int x, int y) {
        // Grey fill, dark 1 px top and left edges, white 1 px bottom and right edges, giving a
        // sunken look.
        g.fill(x, y, x + 18, y + 18, 0xFF8B8B8B);
        g.fill(x, y, x + 17, y + 1, 0xFF373737);
        g.fill(x, y, x + 1, y + 17, 0xFF373737);
        g.fill(x + 1, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        g.fill(x + 17, y + 1, x + 18, y + 18, 0xFFFFFFFF);
    }

    private void ranuraResultado(GuiGraphicsExtractor g, int x, int y, ItemStack pila, int cantidad) {
        // A gold frame 1 px outside the 18 px slot marks the result.
        g.outline(x - 1, y - 1, 20, 20, ORO_OSCURO);
        ranura(g, x, y);
        item(g, pila, x + 1, y + 1);
        // The count is drawn only above 1, on a copy with that count, so the stack shared with
        // turno keeps its own.
        if (cantidad > 1 && !pila.isEmpty()) {
            g.itemDecorations(font, pila.copyWithCount(cantidad), x + 1, y + 1);
        }
    }

    private void flecha(GuiGraphicsExtractor g, int x, int y) {
        // A 14x2 shaft, then a tip of 5 one-px columns whose heights shrink 10, 8, 6, 4, 2 around
        // the shaft.
        g.fill(x, y + 4, x + 14, y + 6, 0xFF8B8B8B);
        for (int i = 0; i < 5; i++) {
            g.fill(x + 14 + i, y + i, x + 15 + i, y + 10 - i, 0xFF8B8B8B);
        }
    }

    private int izq() {
        // Centres the width including the ribbons, so the spread itself sits 12 px left of the
        // screen centre.
        return (width - ANCHO_CON_CINTAS) / 2;
    }

    private int arriba() {
        // Kept at least 2 px from the top on short screens.
        return Math.max(2, (height - ALTO) / 2);
    }

    private int pliegos() {
        // At least 1, so the clamps in irA and init() never target spread -1.
        return Math.max(1, paginas.size() / 2);
    }

    // -----------------------------------------------------------------
    // ciclo e input
    // -----------------------------------------------------------------

    @Override
    protected void init() {
        // Pages must exist before clamping and before the buttons read pliegos().
        construir();
        // The stored spread may not exist if the rebuilt layout is shorter.
        pliego = Math.min(pliego, pliegos() - 1);
        int l = izq(), t = arriba();
        // Both buttons sit at t+178 and call irA without its own sound.
        atras = addRenderableWidget(new PageButton(l + 14, t + 178, false, b -> irA(pliego - 1, false), true));
        adelante = addRenderableWidget(new PageButton(l + ANCHO - 38, t + 178, true, b -> irA(pliego + 1, false), true));
        actualizarBotones();
    }

    private void actualizarBotones() {
        // Both stay hidden on the cover. Back hides on the first spread and forward on the last.
        atras.visible = !enTapa && pliego > 0;
        adelante.visible = !enTapa && pliego < pliegos() - 1;
    }

    private void irA(int nuevo, boolean sonido) {
        // Clamps to 0..pliegos()-1. Example: with 4 spreads, a request for 5 becomes 3.
        nuevo = Math.max(0, Math.min(nuevo, pliegos() - 1));
        // The turn sound plays only when the spread actually changes.
        if (nuevo != pliego && sonido) {
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
        }
        pliego = nuevo;
        // Saved in the static field so the next screen reopens here.
        ultimoPliego = pliego;
        actualizarBotones();
    }

    /** abrir la tapa, con el sonido de pagina */
    private void abrir() {
        // Storing the spread here stops later screens from showing the cover again.
        enTapa = false;
        ultimoPliego = pliego;
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
        actualizarBotones();
    }

    /** cual capitulo estas mirando (por la pagina izquierda del pliego),
     *  -1 en el indice */
    private int capituloActual() {
        // Picks the last chapter whose start page is at or before the spread's right page.
        // Example: starts 2, 5, 9 on spread 2 (pages 4 and 5) give 5 ≤ 5, so chapter 1.
        int izquierda = pliego * 2, actual = -1;
        for (int c = 0; c < inicioCapitulo.length; c++) {
            if (inicioCapitulo[c] <= izquierda + 1) actual = c;
        }
        // Spread 0 always reports -1, which highlights the index ribbon.
        return pliego == 0 ? -1 : actual;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float a) {
        super.extractBackground(g, mouseX, mouseY, a);
        // The cover uses its own size and centring, and dibujarTapa repeats the same formula so
        // its texts line up.
        if (enTapa) {
            int tx = (width - TAPA_ANCHO) / 2, ty = Math.max(2, (height - TAPA_ALTO) / 2);
            g.blit(RenderPipelines.GUI_TEXTURED, TAPA, tx, ty, 0f, 0f, TAPA_ANCHO, TAPA_ALTO, TAPA_ANCHO, TAPA_ALTO);
            return;
        }
        g.blit(RenderPipelines.GUI_TEXTURED, PLIEGO, izq(), arriba(), 0f, 0f, ANCHO, ALTO, ANCHO, ALTO);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float a) {
        super.extractRenderState(g, mouseX, mouseY, a);
        // Cleared each frame before drawing, so the list holds only items drawn in this frame.
        hits.clear();
        if (enTapa) {
            dibujarTapa(g);
            return;
        }

        int l = izq(), t = arriba();
        dibujarCintas(g, l, t, mouseX, mouseY);

        for (int lado = 0; lado < 2; lado++) {
            // n is the page index: spread 0 gives pages 0 and 1, spread 1 gives pages 2 and 3.
            int n = pliego * 2 + lado;
            int x = l + PAGINA_X[lado];
            // The title page takes the spread origin rather than the column x, because it places
            // its art itself.
            if (n == 0) dibujarPortada(g, l, t);
            else if (n == 1) dibujarIndice(g, x, t, mouseX, mouseY);
            else if (n < paginas.size()) {
                for (Colocado c : paginas.get(n)) c.elemento().dibujar(this, g, x, t + Y0 + c.y());
                // Page numbers are shown one-based, centred under the column.
                String numero = String.valueOf(n + 1);
                g.text(font, numero, x + ANCHO_TEXTO / 2 - font.width(numero) / 2, t + 181, TINTA_SUAVE, false);
            }
        }

        // tooltips de los items de la hoja
        for (Hit h : hits) {
            // Only the first matching item shows its tooltip; each box is as big as its item is drawn.
            if (mouseX >= h.x() && mouseX < h.x() + h.lado() && mouseY >= h.y() && mouseY < h.y() + h.lado()) {
                g.setTooltipForNextFrame(font, h.pila(), mouseX, mouseY);
                break;
            }
        }
    }

    // textos sobre la tapa del libro cerrado
    private void dibujarTapa(GuiGraphicsExtractor g) {
        // The cover texts share a centre 92 px from the cover's left edge.
        int tx = (width - TAPA_ANCHO) / 2, ty = Math.max(2, (height - TAPA_ALTO) / 2);
        int cx = tx + 92;
        centrado(g, Component.literal(guia.texto("portada1")).getVisualOrderText(), cx, ty + 140, ORO, true);
        centrado(g, Component.literal(guia.texto("portada2")).withStyle(ChatFormatting.BOLD).getVisualOrderText(),
            cx, ty + 152, ORO_CLARO, true);
        centrado(g, Component.literal("p. quimera").getVisualOrderText(), cx, ty + 170, 0xFFC9A46A, true);
        centrado(g, Component.literal(guia.texto("abrir")).withStyle(ChatFormatting.ITALIC).getVisualOrderText(),
            cx, ty + 184, 0xFF9C7A4A, false);
    }

    private void dibujarPortada(GuiGraphicsExtractor g, int l, int t) {
        // Centre of the left page, about 17 + 126/2 from the spread's edge.
        int cx = l + 79;
        g.blit(RenderPipelines.GUI_TEXTURED, ILUSTRACION, l + 15, t + 14, 0f, 0f, 120, 84, 120, 84);
        FormattedCharSequence linea1 = Component.literal(guia.texto("titulo1")).getVisualOrderText();
        g.text(font, linea1, cx - font.width(linea1) / 2, t + 104, TINTA, false);
        FormattedCharSequence grande = Component.literal(guia.texto("titulo2"))
            .withStyle(ChatFormatting.BOLD).getVisualOrderText();
        int w = font.width(grande);
        // titulo a 2x, o reducido hasta entrar en 128px
        float escala = w * 2 > 128 ? 128f / w : 2f;
        g.pose().pushMatrix();
        // Shifts left by half the scaled width, so the title stays centred at any scale.
        g.pose().translate(cx - w * escala / 2f, t + 115);
        g.pose().scale(escala, escala);
        g.text(font, grande, 0, 0, TITULO, false);
        g.pose().popMatrix();
        g.blit(RenderPipelines.GUI_TEXTURED, DIVISOR, cx - 48, t + 139, 0f, 0f, 96, 5, 96, 5);
        FormattedCharSequence mod = Component.literal("Mother Lode +").getVisualOrderText();
        g.text(font, mod, cx - font.width(mod) / 2, t + 150, TINTA, false);
        FormattedCharSequence autor = Component.literal(guia.texto("autor")).getVisualOrderText();
        g.text(font, autor, cx - font.width(autor) / 2, t + 161, TINTA_SUAVE, false);
        FormattedCharSequence edicion = Component.literal(guia.texto("edicion")).getVisualOrderText();
        g.text(font, edicion, cx - font.width(edicion) / 2, t + 176, TINTA_SUAVE, false);
    }

    private void dibujarIndice(GuiGraphicsExtractor g, int x, int t, int mouseX, int mouseY) {
        g.text(font, Component.literal(guia.texto("indice")).withStyle(ChatFormatting.BOLD),
            x + 2, t + 14, TITULO, false);
        // A 1 px gold rule under the heading.
        g.fill(x + 2, t + 24, x + ANCHO_TEXTO, t + 25, ORO_OSCURO);
        for (int c = 0; c < guia.capitulos.size(); c++) {
            Guia.Capitulo cap = guia.capitulos.get(c);
            // Rows are 15 px apart from t+27. mouseClicked tests the same rows, so both must
            // change together.
            int y = t + 27 + c * 15;
            boolean encima = mouseX >= x && mouseX < x + ANCHO_TEXTO && mouseY >= y && mouseY < y + 15;
            // Goes through item(), so the chapter icon gets a tooltip.
            item(g, cap.icono(), x + 1, y);
            int xt = x + 19, color = encima ? TITULO : TINTA;
            g.text(font, cap.titulo(), xt, y + 4, color, false);
            // linea punteada hasta el numero de pagina, alineado a la derecha
            String numero = String.valueOf(inicioCapitulo[c] + 1);
            int xn = x + ANCHO_TEXTO - font.width(numero);
            // A 1 px dot every 2 px, from 2 px after the title to just before the number. A long
            // title leaves no dots.
            for (int px = xt + font.width(cap.titulo()) + 2; px < xn - 1; px += 2) {
                g.fill(px, y + 11, px + 1, y + 12, TINTA_SUAVE);
            }
            g.text(font, numero, xn, y + 4, TINTA_SUAVE, false);
        }
    }

    /** las cintas del borde: el indice y los capitulos con su icono. la
     *  del capitulo actual o bajo el mouse sobresale mas */
    private void dibujarCintas(GuiGraphicsExtractor g, int l, int t, int mouseX, int mouseY) {
        int activa = capituloActual();
        // i = -1 is the index ribbon, and then one ribbon per chapter, each 17 px lower.
        for (int i = -1; i < guia.capitulos.size(); i++) {
            int y = t + 8 + (i + 1) * 17;
            // Ribbons start 2 px inside the spread's right edge and reach into the extra 24 px
            // that izq() reserves.
            int x = l + ANCHO - 2;
            // The hover area is always 26 wide, even while the ribbon is drawn 22 wide.
            boolean encima = mouseX >= x && mouseX < x + 26 && mouseY >= y && mouseY < y + 17 - 1;
            int ancho = (i != activa && !encima) ? 22 : 26;
            int color = i < 0 ? 0xFF6B3E28 : guia.capitulos.get(i).color();
            // sombra abajo y a la derecha con el color a media intensidad
            int oscuro = 0xFF000000 | (color >> 1) & 0x7F7F7F;
            g.fill(x, y, x + ancho, y + 17 - 1, color);
            g.fill(x, y + 17 - 2, x + ancho, y + 17 - 1, oscuro);
            g.fill(x + ancho - 1, y, x + ancho, y + 17 - 1, oscuro);
            // The icon is anchored 18 px from the ribbon's end, so it moves with the ribbon when
            // it sticks out.
            ItemStack icono = i < 0 ? new ItemStack(ModItems.LIBRO_GUIA.get()) : guia.capitulos.get(i).icono();
            // Drawn directly rather than through item(), so no item tooltip; the hover branch
            // shows the chapter title instead.
            g.item(icono, x + ancho - 18, y);
            if (encima) {
                g.setTooltipForNextFrame(font,
                    Component.literal(i < 0 ? guia.texto("indice") : guia.capitulos.get(i).titulo()), mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (enTapa) {
            // On the cover any button opens the book, and nothing else handles the click.
            abrir();
            return true;
        }
        // Widgets such as the page buttons get the click first.
        if (super.mouseClicked(event, doubleClick)) return true;
        // Only the left button jumps from ribbons or index rows.
        if (event.button() != 0) return false;
        int mx = (int) event.x(), my = (int) event.y();
        int l = izq(), t = arriba();

        // clic en una cinta: salto al capitulo (-1 = indice)
        for (int i = -1; i < guia.capitulos.size(); i++) {
            // Same geometry as dibujarCintas, so a click matches the ribbon under the mouse.
            int y = t + 8 + (i + 1) * 17;
            int x = l + ANCHO - 2;
            if (mx >= x && mx < x + 26 && my >= y && my < y + 17 - 1) {
                // Spread = start page / 2. Example: a chapter starting on page 5 opens spread 2
                // (pages 4 and 5). The index ribbon goes to spread 0.
                irA(i < 0 ? 0 : inicioCapitulo[i] / 2, true);
                return true;
            }
        }

        // clic en una fila del indice
        if (pliego == 0) {
            // The index is page 1, the right column of spread 0, so rows are tested there.
            int x = l + PAGINA_X[1];
            for (int c = 0; c < guia.capitulos.size(); c++) {
                int y = t + 27 + c * 15;
                if (mx >= x && mx < x + ANCHO_TEXTO && my >= y && my < y + 15) {
                    irA(inicioCapitulo[c] / 2, true);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) {
        // Scrolling down (negative) moves forward, scrolling up moves back. The cover ignores
        // scrolling.
        if (!enTapa && scrollY != 0) {
            irA(pliego + (scrollY < 0 ? 1 : -1), true);
            return true;
        }
        return super.mouseScrolled(x, y, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Escape goes to the base screen even on the cover; any other key on the cover opens it.
        if (event.isEscape()) return super.keyPressed(event);
        if (enTapa) {
            abrir();
            return true;
        }
        switch (event.key()) {
            // Right arrow and page down move forward one spread, left arrow and page up move back;
            // irA clamps at the ends.
            case GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_PAGE_DOWN -> { irA(pliego + 1, true); return true; }
            case GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_PAGE_UP -> { irA(pliego - 1, true); return true; }
            default -> { return super.keyPressed(event); }
        }
    }

}
