// Stand-in of the game's statistic: a stat type and its value (e.g. "item used: bow").
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {}
