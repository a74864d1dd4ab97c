// Stand-in of the client's mouse button event: position in GUI pixels and button (0 left).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
