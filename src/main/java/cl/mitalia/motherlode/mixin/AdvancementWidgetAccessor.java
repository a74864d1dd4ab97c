/*
 * Exposes AdvancementWidget's private x, y, display and progress fields to AdvancementTabMixin;
 * progress may be null.
 */
package cl.mitalia.motherlode.mixin;

import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AdvancementWidget.class)
public interface AdvancementWidgetAccessor {

    @Accessor("x") int motherLode$x();

    @Accessor("y") int motherLode$y();

    @Accessor("display") DisplayInfo motherLode$display();

    @Accessor("progress") @Nullable AdvancementProgress motherLode$progress();
}
