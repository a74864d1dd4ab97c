// Stand-in of the game's pack entry as offered in the pack list.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;

public record Pack(String id, Component title, PackType type, PackSource source, boolean required,
                   Pack.Position defaultPosition, String location) {
    public enum Position { TOP, BOTTOM }
}
