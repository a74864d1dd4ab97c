// Stand-in of the game's in-game GUI: holds the open screen and inits it at the window's size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import org.jspecify.annotations.Nullable;

public class Gui {
    private final Minecraft minecraft;
    public @Nullable Screen screen;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.init(minecraft, minecraft.windowWidth, minecraft.windowHeight);
    }

    public @Nullable Screen screen() { return screen; }
}
