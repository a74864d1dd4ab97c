// Stand-in of the client's key press event (GLFW key code, scancode, modifiers).
package net.minecraft.client.input;

import org.lwjgl.glfw.GLFW;

public record KeyEvent(int key, int scancode, int modifiers) {
    public KeyEvent(int key) { this(key, 0, 0); }

    public boolean isEscape() { return key == GLFW.GLFW_KEY_ESCAPE; }
}
