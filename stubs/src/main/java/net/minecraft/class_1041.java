package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's window (not the real one): a real GLFW window with no graphics API,
 * 854x480 at GUI scale 1.
 */
public class class_1041 {
    private final long handle;

    class_1041() {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(854, 480, "Bongo Cat HUD", 0, 0);
        if (handle == 0) {
            throw new IllegalStateException("No GLFW window: run under an X display, e.g. xvfb-run -a");
        }
    }

    public long method_4490() {
        return handle;
    }

    public int method_4486() {
        return 854;
    }

    public int method_4502() {
        return 480;
    }
}
