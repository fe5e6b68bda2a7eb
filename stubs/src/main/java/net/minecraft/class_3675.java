package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's input utility (not the real one). */
public class class_3675 {
    public static boolean method_15987(long handle, int key) {
        return GLFW.glfwGetKey(handle, key) == GLFW.GLFW_PRESS;
    }

    /** The kind of input a key binding listens to; field_1668 is a keyboard key. */
    public enum class_307 {
        field_1668
    }
}
