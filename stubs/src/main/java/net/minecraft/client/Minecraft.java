// Stand-in of the game client: one instance with its GUI, language, resources, sounds and font.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * The size is fixed here; the game reads the scaled size from its window.
     */
    public int windowWidth = 427;
    public int windowHeight = 240;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    private final LanguageManager languageManager = new LanguageManager();
    private final ResourceManager resourceManager = new ResourceManager();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() { return INSTANCE; }

    public LanguageManager getLanguageManager() { return languageManager; }

    public ResourceManager getResourceManager() { return resourceManager; }

    public SoundManager getSoundManager() { return soundManager; }
}
