// Stand-in of the loader's generic config screen; closing it returns to the screen it came from.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.translatable("neoforge.configuration.title"));
        this.mod = mod;
        this.parent = parent;
    }


    @Override public void onClose() { minecraft.gui.setScreen(parent); }
}
