// Stand-in of the game's advancement entry (its id and display).
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, DisplayInfo display) {}
