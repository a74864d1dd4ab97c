// Stand-in of the game's advancement display: frame type, background and hidden flag.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;

public class DisplayInfo {
    private final AdvancementType type;
    private final Optional<ClientAsset.ResourceTexture> background;
    private final boolean hidden;

    public DisplayInfo(AdvancementType type, Optional<ClientAsset.ResourceTexture> background, boolean hidden) {
        this.type = type;
        this.background = background;
        this.hidden = hidden;
    }

    /**
     * Reads only frame, background and hidden; the game's codec also requires title, description
     * and icon, which this ignores.
     */
    public static DisplayInfo fromJson(JsonObject display) {
        return new DisplayInfo(
            display.has("frame") ? AdvancementType.valueOf(display.get("frame").getAsString().toUpperCase(Locale.ROOT)) : AdvancementType.TASK,
            display.has("background") ? Optional.of(new ClientAsset.ResourceTexture(Identifier.parse(display.get("background").getAsString()))) : Optional.empty(),
            display.has("hidden") && display.get("hidden").getAsBoolean());
    }

    public AdvancementType getType() { return type; }

    public Optional<ClientAsset.ResourceTexture> getBackground() { return background; }

    public boolean isHidden() { return hidden; }
}
