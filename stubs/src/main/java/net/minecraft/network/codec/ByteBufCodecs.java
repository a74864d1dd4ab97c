// Stand-in of the game's network codecs (markers).
package net.minecraft.network.codec;

public final class ByteBufCodecs {
    public static final StreamCodec<Object, Boolean> BOOL = new StreamCodec<>("bool");

    private ByteBufCodecs() {}
}
