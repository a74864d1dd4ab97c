// Stand-in of the game's text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    MutableComponent copy();

    ChatFormatting getColor();

    boolean isBold();

    default MutableComponent withStyle(ChatFormatting... formats) {
        return copy().withStyle(formats);
    }

    /**
     * This keeps the flat string but only this component's bold flag, not each part's own style.
     */
    default FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString(), isBold());
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
