/*
 * A global loot modifier that, once its loot conditions pass, rolls a chance and adds one stack of
 * a randomly picked item to the generated loot, optionally emptying that loot first. The codec
 * reads the item list, chance, count range and replace flag from data. doApply draws the chance,
 * the item index and the count from the loot context's random source, in that order.
 */
package cl.mitalia.motherlode.loot;

import cl.mitalia.motherlode.registro.ModLoot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class AgregarItemModifier extends LootModifier {

    /**
     * codecStart supplies the conditions and priority, which the constructor takes first;
     * "probabilidad" must lie in [0, 1], "minimo" and "maximo" default to 1 and "reemplazar"
     * defaults to false.
     */
    public static final MapCodec<AgregarItemModifier> CODEC = RecordCodecBuilder.mapCodec(instancia -> codecStart(instancia)
        .and(instancia.group(
            Item.CODEC.listOf().fieldOf("items")
                .forGetter((AgregarItemModifier modificador) -> modificador.items),
            Codec.floatRange(0f, 1f).fieldOf("probabilidad")
                .forGetter((AgregarItemModifier modificador) -> modificador.probabilidad),
            Codec.INT.optionalFieldOf("minimo", 1)
                .forGetter((AgregarItemModifier modificador) -> modificador.minimo),
            Codec.INT.optionalFieldOf("maximo", 1)
                .forGetter((AgregarItemModifier modificador) -> modificador.maximo),
            Codec.BOOL.optionalFieldOf("reemplazar", false)
                .forGetter((AgregarItemModifier modificador) -> modificador.reemplazar)))
        .apply(instancia, AgregarItemModifier::new));

    private final List<Holder<Item>> items;
    private final float probabilidad;
    private final int minimo;
    private final int maximo;
    private final boolean reemplazar;

    public AgregarItemModifier(LootItemCondition[] condiciones, int prioridad,
                               List<Holder<Item>> items, float probabilidad,
                               int minimo, int maximo, boolean reemplazar) {
        super(condiciones, prioridad);
        this.items = items;
        this.probabilidad = probabilidad;
        this.minimo = minimo;
        // Raising maximo to at least minimo keeps the nextInt bound in doApply positive; for
        // example minimo 3 with maximo 1 stores 3, so every roll yields exactly 3.
        this.maximo = Math.max(minimo, maximo);
        this.reemplazar = reemplazar;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource aleatorio = context.getRandom();
        // nextFloat returns a value in [0, 1), so a chance of 1 always passes and 0 never does; an
        // empty item list leaves the loot unchanged.
        if (items.isEmpty() || aleatorio.nextFloat() >= probabilidad) {
            return generatedLoot;
        }

        Holder<Item> item = items.get(aleatorio.nextInt(items.size()));
        ItemStack stack = new ItemStack(item, 1);
        // The count is uniform over [minimo, maximo]: minimo 2 and maximo 4 give 2 + nextInt(3),
        // which is 2, 3 or 4.
        int cantidad = minimo + aleatorio.nextInt(maximo - minimo + 1);
        // The count is capped at the item's max stack size, so a roll of 80 becomes 64 for an item
        // that stacks to 64.
        stack.setCount(Math.min(cantidad, stack.getMaxStackSize()));

        // With reemplazar set, the new stack becomes the only loot.
        if (reemplazar) {
            generatedLoot.clear();
        }
        generatedLoot.add(stack);
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return ModLoot.AGREGAR_ITEM.get();
    }
}
