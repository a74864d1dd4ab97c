// Stand-in of the game's network codec: only a name (nothing is sent over a network here).
package net.minecraft.network.codec;

public record StreamCodec<B, V>(String name) {}
