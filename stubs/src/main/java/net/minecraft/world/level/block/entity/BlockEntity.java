// Stand-in of the game's block entity (only named; the stand-in keeps no block entity data).
package net.minecraft.world.level.block.entity;

public class BlockEntity {}
