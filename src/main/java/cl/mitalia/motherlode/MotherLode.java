package cl.mitalia.motherlode;

import cl.mitalia.motherlode.eventos.EventosJuego;
import cl.mitalia.motherlode.registro.ModBlocks;
import cl.mitalia.motherlode.registro.ModItems;
import cl.mitalia.motherlode.registro.ModLoot;
import cl.mitalia.motherlode.registro.ModTabs;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Mother Lode — punto de entrada del mod.
 *
 * <p>Registra en el bus del mod los registros de {@code registro/}:
 * {@link ModBlocks} bloques, {@link ModItems} componentes e items,
 * {@link ModTabs} la pestaña creativa y {@link ModLoot} los modificadores de loot.
 * Además registra la configuración común y los eventos de juego.
 */
@Mod(MotherLode.MODID)
public class MotherLode {

    public static final String MODID = "mother_lode";
    public static final Logger LOGGER = LogUtils.getLogger();

    /** Abre el libro guía: lo cablea {@code MotherLodeCliente} en cliente y es no-op en servidor. */
    public static Runnable abrirLibro = () -> {};

    /**
     * NeoForge injects the mod event bus and container; registers must be attached to modBus
     * during construction, before registration events fire.
     */
    public MotherLode(IEventBus modBus, ModContainer container) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.COMPONENTES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModTabs.TABS.register(modBus);
        ModLoot.MODIFICADORES.register(modBus);

        // COMMON config is loaded on both client and server, so DANO_POR_BLOQUE applies in either
        // distribution.
        container.registerConfig(ModConfig.Type.COMMON, ConfigMotherLode.SPEC);

        // Game events go on the global NeoForge bus, not modBus; EventosJuego handlers are static
        // method references.
        NeoForge.EVENT_BUS.addListener(EventosJuego::alRecibirDanio);
        NeoForge.EVENT_BUS.addListener(EventosJuego::alTickJugador);
        NeoForge.EVENT_BUS.addListener(EventosJuego::alSoltarDrops);
        NeoForge.EVENT_BUS.addListener(EventosJuego::alMorir);
        NeoForge.EVENT_BUS.addListener(EventosJuego::alEmpujar);
    }

    /**
     * Builds an identifier in this mod's namespace, e.g. id("escudo") gives mother_lode:escudo.
     */
    public static Identifier id(String ruta) {
        return Identifier.fromNamespaceAndPath(MODID, ruta);
    }
}
