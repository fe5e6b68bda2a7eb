package com.veltevia.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Handles keyboard and mouse input polling for the Bongo Cat animations.
 */
public class InputHandler {
    public static class_304 openEditorKey;
    
    // Current paw states, updated each tick
    public static boolean leftPawPressed = false;
    public static boolean rightPawPressed = false;

    public static void init() {
        openEditorKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bongocathud.open_editor",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.bongocathud.general"
        ));
    }

    /**
     * Called every client tick to poll the current key states.
     */
    public static void tick() {
        class_310 client = class_310.method_1551();

        // With no player the paw flags keep their last values instead of being cleared.
        if (client.field_1724 == null) {
            return; // only animate while in-game
        }

        long window = client.method_22683().method_4490();

        // Any keyboard key (key codes 32 to 348) for the LEFT paw
        leftPawPressed = false;
        for (int key = GLFW.GLFW_KEY_SPACE; key <= GLFW.GLFW_KEY_LAST; key++) {
            if (class_3675.method_15987(window, key)) {
                leftPawPressed = true;
                break;
            }
        }

        // Any of the first five mouse buttons for the RIGHT paw
        rightPawPressed = false;
        for (int button = GLFW.GLFW_MOUSE_BUTTON_1; button <= GLFW.GLFW_MOUSE_BUTTON_5; button++) {
            if (GLFW.glfwGetMouseButton(window, button) == GLFW.GLFW_PRESS) {
                rightPawPressed = true;
                break;
            }
        }
    }
}
