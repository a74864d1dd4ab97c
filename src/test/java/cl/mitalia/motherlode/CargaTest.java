/*
 * Loads the mod once for the class, then checks what the common load registers, the creative tab's
 * icon and order, and the equipment table that pairs each Material with each Tipo. Every test
 * reads registries that Carga.mod fills, so the @BeforeAll load must run before any of them.
 */
package cl.mitalia.motherlode;

import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.registro.Material;
import cl.mitalia.motherlode.registro.ModItems;
import cl.mitalia.motherlode.registro.Tipo;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInStart;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** La carga común, la pestaña creativa y la tabla de equipo. */
class CargaTest {

    @BeforeAll
    static void cargar() {
        // Carga.mod calls StandInStart.load with the common and client entry classes; all the
        // registry and config lookups below depend on it.
        Carga.mod();
    }

    @Test
    void cargaComunRegistraTodo() {
        // Eight matches the eight DeferredBlock fields declared in ModBlocks.
        assertEquals(8, StandInStart.entries(Registries.BLOCK).size());
        assertEquals(List.of(MotherLode.id("gema_activa")), StandInStart.entries(Registries.DATA_COMPONENT_TYPE));
        // The item registry must hold exactly as many entries as ModItems declares, so an item
        // added outside ModItems would make this fail.
        assertEquals(ModItems.ITEMS.getEntries().size(), StandInStart.entries(Registries.ITEM).size());
        // Blocks get an item under the same id, so bloque_adamantita must appear among items as
        // well as blocks.
        assertTrue(StandInStart.entries(Registries.ITEM).contains(MotherLode.id("bloque_adamantita")));
        assertEquals(List.of(MotherLode.id("principal")), StandInStart.entries(Registries.CREATIVE_MODE_TAB));
        assertEquals(List.of(MotherLode.id("agregar_item")),
                StandInStart.entries(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        // The common config must be registered with ConfigMotherLode.SPEC itself, and
        // DANO_POR_BLOQUE is false when no file has set it.
        assertSame(ConfigMotherLode.SPEC,
                StandInStart.container(MotherLode.MODID).getConfigs().get(ModConfig.Type.COMMON).spec());
        assertFalse(ConfigMotherLode.DANO_POR_BLOQUE.get());
    }

    @Test
    void pestanaMuestraTodoEnOrden() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(MotherLode.id("principal"));
        assertEquals("itemGroup.mother_lode", ((MutableComponent) tab.getDisplayName()).getKey());
        // The tab icon is the adamantite sword.
        assertSame(ModItems.pieza(Material.ADAMANTITA, Tipo.ESPADA).get(), tab.getIconItem().getItem());
        List<Item> esperados = ModItems.ITEMS.getEntries().stream().map(h -> (Item) h.get()).toList();
        // The tab lists items in exactly ModItems' registration order, so reordering registrations
        // changes the tab.
        assertEquals(esperados, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void tablaDeEquipoSigueExistePara() {
        for (Material m : Material.values()) {
            for (Tipo t : Tipo.values()) {
                // ModItems.existe must agree with Tipo.existePara for every pair; the registry id
                // is the tipo id, an underscore, then the material id.
                assertEquals(t.existePara(m), ModItems.existe(m, t), m + " " + t);
                Identifier id = MotherLode.id(t.id + "_" + m.id);
                Item item = BuiltInRegistries.ITEM.getValue(id);
                if (t.existePara(m)) {
                    assertSame(ModItems.pieza(m, t).get(), item, id.toString());
                } else {
                    // A pair that does not exist gives null from pieza, not an empty holder.
                    assertNull(ModItems.pieza(m, t));
                }
            }
        }
        // Titanium has no bow, checked directly as one named case of the rule above.
        assertNull(ModItems.pieza(Material.TITANIO, Tipo.ARCO));
        assertFalse(ModItems.existe(Material.TITANIO, Tipo.ARCO));
        Item pico = ModItems.pieza(Material.RUBI, Tipo.PICO).get();
        assertSame(Material.RUBI.herramienta, pico.tool().material());
        // The ruby pick takes its tool material from Material.RUBI.herramienta, which gives 960
        // uses.
        assertEquals(960, new ItemStack(pico).getMaxDamage());
        assertEquals(Material.RUBI.reparar, pico.repairTag());
        Item pechera = ModItems.pieza(Material.ADAMANTITA, Tipo.PECHERA).get();
        assertSame(Material.ADAMANTITA.armadura, pechera.armor().material());
        // Adamantite armour resists fire.
        assertTrue(pechera.isFireResistant());
    }
}
