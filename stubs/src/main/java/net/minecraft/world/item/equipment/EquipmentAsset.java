// Stand-in of the game's equipment asset (the look of worn equipment), named by key only.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
