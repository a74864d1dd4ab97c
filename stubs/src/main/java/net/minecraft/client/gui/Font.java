// Stand-in of the game's font: fixed 6 px glyphs (7 px bold), 9 px lines, word wrapping.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int GLYPH = 6;
    public final int lineHeight = 9;

    public int width(String text) { return text.length() * GLYPH; }

    public int width(FormattedCharSequence text) { return text.text().length() * (text.bold() ? GLYPH + 1 : GLYPH); }

    public int width(Component text) { return width(text.getVisualOrderText()); }

    /**
     * Wraps by character count with one bold flag for the whole text; the game measures each glyph
     * in each styled span.
     */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        FormattedCharSequence all = text.getVisualOrderText();
        boolean bold = all.bold();
        int perLine = Math.max(1, maxWidth / (bold ? GLYPH + 1 : GLYPH));
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : all.text().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                while (word.length() > perLine) {
                    if (line.length() > 0) { lines.add(new FormattedCharSequence(line.toString(), bold)); line.setLength(0); }
                    lines.add(new FormattedCharSequence(word.substring(0, perLine), bold));
                    word = word.substring(perLine);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    lines.add(new FormattedCharSequence(line.toString(), bold));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(new FormattedCharSequence(line.toString(), bold));
        }
        return lines;
    }
}
