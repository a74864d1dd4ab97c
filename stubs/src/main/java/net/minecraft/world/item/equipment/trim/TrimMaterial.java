// Stand-in of the game's armour trim material (data-driven; the mod ships them as data files).
package net.minecraft.world.item.equipment.trim;

import net.minecraft.network.chat.*;

public record TrimMaterial(String assetName, Component description) {}
