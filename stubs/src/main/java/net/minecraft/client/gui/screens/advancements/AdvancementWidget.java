// Stand-in of the game's advancement node in a tab: position, display, progress, links to its parent and children.
package net.minecraft.client.gui.screens.advancements;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import org.jspecify.annotations.Nullable;

public class AdvancementWidget {
    private final @Nullable AdvancementWidget parent;
    private final List<AdvancementWidget> children = new ArrayList<>();
    private final DisplayInfo display;
    private final int x;
    private final int y;
    private @Nullable AdvancementProgress progress;

    public AdvancementWidget(@Nullable AdvancementWidget parent, DisplayInfo display, int x, int y) {
        this.parent = parent;
        this.display = display;
        this.x = x;
        this.y = y;
        if (parent != null) parent.children.add(this);
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public void setProgress(@Nullable AdvancementProgress progress) { this.progress = progress; }

    public void extractConnectivity(GuiGraphicsExtractor g, int scrollX, int scrollY, boolean dropShadow) {
        for (AdvancementWidget child : children) child.extractConnectivity(g, scrollX, scrollY, dropShadow);
        if (parent == null) return;
        // Both passes draw one-pixel lines here; the game's shadow pass is wider, outlining the
        // white line.
        int color = dropShadow ? 0xFF000000 : 0xFFFFFFFF;
        int cx = scrollX + x + 13, cy = scrollY + y + 13;
        int px = scrollX + parent.x + 13, py = scrollY + parent.y + 13;
        g.fill(Math.min(cx, px), cy, Math.max(cx, px) + 1, cy + 1, color);
        g.fill(px, Math.min(cy, py), px + 1, Math.max(cy, py) + 1, color);
    }

    public void extractRenderState(GuiGraphicsExtractor g, int scrollX, int scrollY) {
        String frame = display.getType().name().toLowerCase() + "_frame_" + (progress != null && progress.isDone() ? "obtained" : "unobtained");
        // Draws only the frame; the game's widget also draws the advancement's icon item over it.
        g.blit(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace("textures/gui/sprites/advancements/" + frame + ".png"),
            scrollX + x + 3, scrollY + y, 0f, 0f, 26, 26, 26, 26);
        for (AdvancementWidget child : children) child.extractRenderState(g, scrollX, scrollY);
    }
}
