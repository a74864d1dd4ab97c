/*
 * Checks what the client side of the load registers: the client config and its screen, two
 * optional resource packs, the shield renderer and crossbow extensions, and the guide book screen.
 */
package cl.mitalia.motherlode.cliente;

import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.Carga;
import cl.mitalia.motherlode.MotherLode;
import cl.mitalia.motherlode.cliente.libro.LibroScreen;
import cl.mitalia.motherlode.registro.Material;
import cl.mitalia.motherlode.registro.ModItems;
import cl.mitalia.motherlode.registro.Tipo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInStart;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** La carga de cliente. */
class ClienteTest {

    @BeforeAll
    static void cargar() {
        Carga.mod();
    }

    @Test
    void cargaDeClienteRegistraTodo() {
        ModContainer contenedor = StandInStart.container(MotherLode.MODID);
        // The client config must use ConfigCliente.SPEC itself.
        assertSame(ConfigCliente.SPEC, contenedor.getConfigs().get(ModConfig.Type.CLIENT).spec());
        assertInstanceOf(ConfigurationScreen.class,
                contenedor.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(contenedor, null));
        // Exactly these two packs, in this order, by title.
        assertEquals("[Mother Lode + Faithful 32x, Mother Lode + Faithful 64x]", StandInStart.packs().stream().map(p -> p.title().getString()).toList().toString());
        for (Pack pack : StandInStart.packs()) {
            assertEquals(Pack.Position.TOP, pack.defaultPosition());
            // Both packs go on top and are optional.
            assertFalse(pack.required());
        }
        // The escudo special model renderer must be registered under the mod's id.
        assertTrue(SpecialModelRenderers.ID_MAPPER.containsKey(MotherLode.id("escudo")));
        for (Material m : Material.values()) {
            if (ModItems.existe(m, Tipo.BALLESTA)) {
                // Every crossbow the mod has must carry its own client item extensions, not the
                // default.
                assertNotSame(IClientItemExtensions.DEFAULT, IClientItemExtensions.of(ModItems.pieza(m, Tipo.BALLESTA).get()));
            }
        }
        // Running abrirLibro directly opens LibroScreen; the screen is then cleared so later tests
        // start with none open.
        MotherLode.abrirLibro.run();
        assertInstanceOf(LibroScreen.class, Minecraft.getInstance().gui.screen);
        Minecraft.getInstance().gui.setScreen(null);
    }
}
