// Stand-in of the game's advancement frame types.
package net.minecraft.advancements;

public enum AdvancementType { TASK, GOAL, CHALLENGE }
