// Stand-in of the game's formatted text sequence: the plain text of one line and whether it is bold.
package net.minecraft.util;

public record FormattedCharSequence(String text, boolean bold) {
    public static final FormattedCharSequence EMPTY = new FormattedCharSequence("", false);
}
