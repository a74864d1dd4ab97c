/*
 * Tests the agregar_item loot modifier. The modifiers registered for chest tables are rolled 1000
 * times each to check their chance and largest stack. Single modifiers decoded from inline JSON
 * check counts, replacing, empty lists and invalid fields.
 */
package cl.mitalia.motherlode.loot;

import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.Carga;
import cl.mitalia.motherlode.registro.ModItems;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;

/** Los modificadores de loot del mod. */
class AgregarItemModifierTest {

    /**
     * Rubies at probability 1, so every roll adds; appending ".5" turns it into 1.5.
     */
    private static final String R = "\"items\":[\"mother_lode:rubi\"],\"probabilidad\":1";

    /**
     * Decodes a modifier with no conditions and applies it to a list holding one emerald; the seed
     * s fixes the rolls.
     */
    private static ObjectArrayList<ItemStack> tirar(String campos, long s) {
        Carga.mod();
        return LootModifierManager.decode(JsonParser.parseString("{\"type\":\"mother_lode:agregar_item\",\"conditions\":[],"
                + campos + "}").getAsJsonObject()).apply(ObjectArrayList.of(new ItemStack(Items.EMERALD)),
                new LootContext(Identifier.parse("x"), RandomSource.create(s)));
    }

    @Test
    void cofresDelModRecibenSuItem() {
        Carga.mod();
        assertEquals(5, LootModifierManager.entries().size());
        RandomSource r = RandomSource.create(7);
        // Each row gives a chest table, the item expected, its chance and its largest count;
        // simple_dungeon expects nothing added, so its null item is never read.
        Object[][] casos = {{"desert_pyramid", ModItems.RUBI, .5, 3}, {"buried_treasure", ModItems.GEMA_MAR, .25, 1},
                {"ruined_portal", ModItems.GEMA_IGNEA, .1, 1}, {"ancient_city", ModItems.GEMA_NOCTURNA, .15, 1},
                {"pillager_outpost", ModItems.GEMA_HEROE, .2, 1}, {"simple_dungeon", null, 0., 0}};
        for (Object[] c : casos) {
            int veces = 0, mayor = 0;
            for (int i = 0; i < 1000; i++) {
                var loot = LootModifierManager.apply(Identifier.parse("chests/" + c[0]),
                        ObjectArrayList.of(new ItemStack(Items.EMERALD)), r);
                // The emerald stays first, and any added stack goes after it.
                assertSame(Items.EMERALD, loot.get(0).getItem());
                if (loot.size() > 1) {
                    veces++;
                    assertEquals(2, loot.size());
                    assertSame(((DeferredItem<?>) c[1]).get(), loot.get(1).getItem());
                    mayor = Math.max(mayor, loot.get(1).getCount());
                }
            }
            // The hit rate must be within 0.05 of the chance, for example 450 to 550 hits for the
            // desert pyramid's 0.5.
            assertEquals((double) c[2], veces / 1000., .05, (String) c[0]);
            assertEquals(c[3], mayor);
        }
    }

    @Test
    void reglasDeCantidadReemplazoYDefectos() {
        // minimo above maximo still gives 3, and reemplazar drops the emerald.
        var loot = tirar(R + ",\"minimo\":3,\"maximo\":1,\"reemplazar\":true", 1);
        assertEquals(1, loot.size());
        assertEquals(3, loot.get(0).getCount());
        assertEquals(1, tirar(R.replace("rubi", "gema_mar") + ",\"minimo\":5,\"maximo\":9", 1).get(1).getCount());
        // An empty list decodes and adds nothing, but a missing items key fails below.
        assertEquals(1, tirar("\"items\":[],\"probabilidad\":1", 1).size());
        for (long s = 0; s < 20; s++) {
            // Without minimo and maximo, every seed adds exactly one ruby.
            loot = tirar(R, s);
            assertEquals(List.of(Items.EMERALD, ModItems.RUBI.get()), loot.stream().map(ItemStack::getItem).toList());
            assertEquals(1, loot.get(1).getCount());
        }
    }

    @Test
    void decodificarFallaFueraDeRangoOSinItems() {
        for (String campos : List.of(R + ".5", R.replace(":1", ":-1"), "\"probabilidad\":1")) {
            assertThrows(IllegalStateException.class, () -> tirar(campos, 1));
        }
    }
}
