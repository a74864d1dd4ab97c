/*
 * Plain item whose only addition is one green tooltip line, read from the translation key
 * tooltip.mother_lode. followed by the clave given at construction; everything else comes from the
 * item properties.
 */
package cl.mitalia.motherlode.items;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Ítem comestible con una descripción propia en el tooltip, en verde.
 */
public class ComidaItem extends Item {

    /**
     * Key suffix fixed per item; Textos.efecto adds the prefix and the colour.
     */
    private final String clave;

    public ComidaItem(Item.Properties properties, String clave) {
        super(properties);
        this.clave = clave;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> tooltip,
            TooltipFlag flag
    ) {
        Textos.efecto(tooltip, clave);
    }
}
