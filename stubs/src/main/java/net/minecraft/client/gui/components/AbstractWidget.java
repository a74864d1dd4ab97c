// Stand-in of the game's GUI widget: a box that can be shown, clicked and drawn.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

public abstract class AbstractWidget {
    public int x, y, width, height;
    public boolean visible = true;
    public boolean active = true;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mx, double my) {
        return visible && mx >= x && my >= y && mx < x + width && my < y + height;
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (!active || event.button() != 0 || !isMouseOver(event.x(), event.y())) return false;
        playDownSound();
        onClick(event, doubleClick);
        return true;
    }

    /**
     * Empty here, so a click makes no sound; the game's widget plays the button click sound at
     * this point.
     */
    protected void playDownSound() {}

    public abstract void onClick(MouseButtonEvent event, boolean doubleClick);

    public abstract void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);
}
