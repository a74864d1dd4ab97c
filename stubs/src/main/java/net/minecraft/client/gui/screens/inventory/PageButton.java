// Stand-in of the game's book page arrow button (23x13), with the page turn sound when asked.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;

public class PageButton extends Button {
    private final boolean forward;
    private final boolean playTurnSound;

    public PageButton(int x, int y, boolean forward, Button.OnPress onPress, boolean playTurnSound) {
        super(x, y, 23, 13, onPress);
        this.forward = forward;
        this.playTurnSound = playTurnSound;
    }


    @Override protected void playDownSound() {
        if (playTurnSound) Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
    }

    @Override public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        // Always the plain sprite; the game switches to the highlighted sprite while the button is
        // hovered or focused.
        String sprite = forward ? "page_forward" : "page_backward";
        g.blit(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace("textures/gui/sprites/widget/" + sprite + ".png"),
            x, y, 0f, 0f, width, height, width, height);
    }
}
