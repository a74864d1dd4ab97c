// Stand-in of the game's mutable text component: literal text or a translation key with args, a style, siblings.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);
    private ChatFormatting color;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    @Override public ChatFormatting getColor() { return color; }

    @Override public boolean isBold() { return formats.contains(ChatFormatting.BOLD); }

    @Override
    public MutableComponent withStyle(ChatFormatting... fs) {
        for (ChatFormatting f : fs) {
            if (f == ChatFormatting.RESET) { formats.clear(); color = null; }
            else if (f.isColor()) color = f;
            else formats.add(f);
        }
        return this;
    }

    public MutableComponent append(Component c) {
        siblings.add(c);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent c = new MutableComponent(text, key, args);
        c.siblings.addAll(siblings);
        c.formats.addAll(formats);
        c.color = color;
        return c;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : format());
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    /**
     * An argument index out of range gives an empty string here, and a % before any letter other
     * than s is copied as written. The game treats both as format errors and shows the raw pattern
     * instead.
     */
    private String format() {
        String pattern = Language.get(key);
        if (pattern == null) return key;
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) { sb.append(c); continue; }
            char d = pattern.charAt(i + 1);
            if (d == '%') { sb.append('%'); i++; }
            else if (d == 's') { sb.append(arg(next++)); i++; }
            else {
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j > i + 1 && pattern.startsWith("$s", j)) {
                    sb.append(arg(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                    i = j + 1;
                } else sb.append(c);
            }
        }
        return sb.toString();
    }

    private String arg(int i) {
        if (i < 0 || i >= args.length) return "";
        return args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
    }

    @Override public String toString() { return getString(); }
}
