/*
 * Shield that keeps a Material and reads its escudo data to report block scale, knockback immunity
 * and fire resistance in the tooltip; evitaEmpuje exposes the knockback flag to callers.
 */
package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.registro.Material;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Escudo con escala de bloqueo, resistencia al fuego y anulación de empuje
 * según el material.
 */
public class EscudoItem extends ShieldItem {

    private final Material material;

    public EscudoItem(Item.Properties properties, Material material) {
        super(properties);
        this.material = material;
    }

    public Material material() {
        return material;
    }

    /** Si el material de este escudo evita el empuje. */
    public boolean evitaEmpuje() {
        return material.escudo.sinEmpuje();
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> appender,
            TooltipFlag flag
    ) {
        // The block figure is 5 times escalaBloqueo, e.g. 1.2 shows as 6.0. The two effect lines
        // appear only when their flags are set.
        Textos.estadistica(appender, "escudo.bloqueo", Textos.decimal(5.0F * material.escudo.escalaBloqueo()));
        if (evitaEmpuje()) Textos.efecto(appender, "escudo.sin_empuje");
        if (material.resisteFuego) Textos.efecto(appender, "escudo.no_se_quema");
    }
}
