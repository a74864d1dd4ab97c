// Stand-in of the game's pack source (where a pack comes from).
package net.minecraft.server.packs.repository;

public record PackSource(String name) {
    public static final PackSource DEFAULT = new PackSource("default");
    public static final PackSource BUILT_IN = new PackSource("built-in");
}
