/*
 * Changes the advancement screen for tabs whose background texture is FondoLogros.BALDOSA. Each
 * 16×16 background tile is swapped for a tile cut from the larger FondoLogros.CUEVA image, so the
 * tab shows one picture anchored to the centre of the tree instead of a repeated tile. Before the
 * first connection line is drawn, it overlays a vignette and a halo behind each shown advancement.
 * The shadowed scroll offsets and tree bounds are shared by both injections, and
 * AdvancementWidgetAccessor supplies each node's position, display and progress.
 */
package cl.mitalia.motherlode.mixin;

import cl.mitalia.motherlode.cliente.FondoLogros;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AdvancementTab.class)
public abstract class AdvancementTabMixin {

    @Shadow private double scrollX;
    @Shadow private double scrollY;
    @Shadow private int minX;
    @Shadow private int minY;
    @Shadow private int maxX;
    @Shadow private int maxY;
    @Shadow @Final private DisplayInfo display;
    @Shadow @Final private Map<AdvancementHolder, AdvancementWidget> widgets;

    /**
     * Returns true only when the tab's display has a background whose texture path equals BALDOSA;
     * a tab with no background yields false.
     */
    private boolean motherLode$esNuestra() {
        return this.display.getBackground()
            .map(ClientAsset.ResourceTexture::texturePath)
            .map(FondoLogros.BALDOSA::equals)
            .orElse(false);
    }

    /**
     * Intercepts every blit with this signature inside extractContents; calls for any other
     * texture are forwarded unchanged.
     */
    @Redirect(
        method = "extractContents",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blit("
                + "Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
                + "Lnet/minecraft/resources/Identifier;IIFFIIII)V"
        )
    )
    private void motherLode$fondo(GuiGraphicsExtractor grafico, RenderPipeline pipeline,
                                  Identifier textura,
                                  int x, int y, float u, float v,
                                  int ancho, int alto, int anchoTextura, int altoTextura) {
        if (!FondoLogros.BALDOSA.equals(textura)) {
            grafico.blit(pipeline, textura, x, y, u, v, ancho, alto, anchoTextura, altoTextura);
            return;
        }
        // Converts the screen position to a tile column in tree space by removing the floored
        // scroll; floorDiv rounds negatives down, so -5 becomes tile -1 rather than 0.
        int teselaX = Math.floorDiv(x - Mth.floor(this.scrollX), 16);
        int teselaY = Math.floorDiv(y - Mth.floor(this.scrollY), 16);
        // Finds the tile at the centre of the tree bounds and steps back 11 columns and 6 rows,
        // half of the 22×12 tiles in the 352×192 texture passed to blit below, so the tree's
        // centre lands on the picture's middle.
        int baseX = Math.floorDiv((this.minX + this.maxX) / 2, 16) - 11;
        int baseY = Math.floorDiv((this.minY + this.maxY) / 2, 16) - 6;
        // floorMod wraps the offset into [0, COLUMNAS), so the picture repeats past its edges;
        // with COLUMNAS n, an offset of -1 picks column n-1.
        float uCueva = Math.floorMod(teselaX - baseX, FondoLogros.COLUMNAS) * 16F;
        float vCueva = Math.floorMod(teselaY - baseY, FondoLogros.FILAS) * 16F;
        // Always draws a single 16×16 cell, whatever ancho and alto the original call passed.
        grafico.blit(pipeline, FondoLogros.CUEVA, x, y, uCueva, vCueva, 16, 16, 352, 192);
    }

    /**
     * Runs just ahead of the first extractConnectivity call, so the vignette and halos draw over
     * the background and under whatever that call and later calls draw.
     */
    @Inject(
        method = "extractContents",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/gui/screens/advancements/AdvancementWidget;"
                + "extractConnectivity(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIZ)V",
            ordinal = 0
        )
    )
    private void motherLode$luces(GuiGraphicsExtractor grafico, int esquinaIzquierda,
                                  int esquinaArriba, CallbackInfo ci) {
        if (!motherLode$esNuestra()) {
            return;
        }
        // The vignette covers a fixed 234×113 area from the origin of the coordinates
        // extractContents draws in.
        grafico.blit(RenderPipelines.GUI_TEXTURED, FondoLogros.VINETA, 0, 0, 0F, 0F, 234, 113, 234, 113);
        int sX = Mth.floor(this.scrollX);
        int sY = Mth.floor(this.scrollY);
        for (AdvancementWidget nodo : this.widgets.values()) {
            AdvancementWidgetAccessor datos = (AdvancementWidgetAccessor) nodo;
            DisplayInfo info = datos.motherLode$display();
            AdvancementProgress progreso = datos.motherLode$progress();
            // Hidden advancements get no halo until done; a null progress counts as not done.
            if (info.isHidden() && (progreso == null || !progreso.isDone())) {
                continue;
            }
            // The switch covers all three advancement types, so every shown node gets a halo.
            Identifier halo = switch (info.getType()) {
                case TASK -> FondoLogros.HALO_TAREA;
                case GOAL -> FondoLogros.HALO_META;
                case CHALLENGE -> FondoLogros.HALO_DESAFIO;
            };
            // Offsets of 3 + 13 across and 13 down from the widget's corner give the halo's
            // centre, and subtracting 32 centres the 64×64 halo on it.
            int centroX = sX + datos.motherLode$x() + 3 + 13;
            int centroY = sY + datos.motherLode$y() + 13;
            grafico.blit(RenderPipelines.GUI_TEXTURED, halo,
                centroX - 32, centroY - 32, 0F, 0F, 64, 64, 64, 64);
        }
    }
}
