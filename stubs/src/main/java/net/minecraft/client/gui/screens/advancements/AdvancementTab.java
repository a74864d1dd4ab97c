// Stand-in of the game's advancement tab: a scrollable tree, drawn from its root (the first widget added)
// over its tiled background.
package net.minecraft.client.gui.screens.advancements;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.ClientAsset;
import net.minecraft.util.Mth;

public class AdvancementTab {
    private final DisplayInfo display;
    private final Map<AdvancementHolder, AdvancementWidget> widgets = new LinkedHashMap<>();
    private AdvancementWidget root;
    private double scrollX;
    private double scrollY;
    private int minX = Integer.MAX_VALUE;
    private int minY = Integer.MAX_VALUE;
    private int maxX = Integer.MIN_VALUE;
    private int maxY = Integer.MIN_VALUE;

    public AdvancementTab(DisplayInfo display) { this.display = display; }

    public void addWidget(AdvancementHolder holder, AdvancementWidget widget) {
        widgets.put(holder, widget);
        if (root == null) root = widget;
        minX = Math.min(minX, widget.getX());
        maxX = Math.max(maxX, widget.getX() + 28);
        minY = Math.min(minY, widget.getY());
        maxY = Math.max(maxY, widget.getY() + 27);
    }

    public void scroll(double dx, double dy) {
        // Unclamped here; the game's tab keeps the scroll within the tree's bounds and leaves
        // alone an axis the tree doesn't overflow.
        scrollX += dx;
        scrollY += dy;
    }

    public void extractContents(GuiGraphicsExtractor g, int x, int y) {
        g.pose().pushMatrix();
        g.pose().translate(x, y);
        // The tree is not centred on its first draw here, unlike the game's tab.
        int sx = Mth.floor(scrollX), sy = Mth.floor(scrollY);
        if (display.getBackground().isPresent()) {
            ClientAsset.ResourceTexture bg = display.getBackground().get();
            int ox = Math.floorMod(sx, 16), oy = Math.floorMod(sy, 16);
            for (int i = -1; i <= 15; i++)
                for (int j = -1; j <= 8; j++)
                    g.blit(RenderPipelines.GUI_TEXTURED, bg.texturePath(), ox + 16 * i, oy + 16 * j, 0f, 0f, 16, 16, 16, 16);
        }
        if (root != null) {
            root.extractConnectivity(g, sx, sy, true);
            root.extractConnectivity(g, sx, sy, false);
            root.extractRenderState(g, sx, sy);
        }
        g.pose().popMatrix();
    }
}
