package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Fabric Loader and the game loop (not the real ones): starts the client entrypoints
 * of each fabric.mod.json, then ticks and renders 20 times a second, routes input as the game
 * does and prints a frame's draw lines when they change.
 */
public class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static double mouseX;
    private static double mouseY;
    /** The button held down, or -1. */
    private static int heldButton = -1;

    /**
     * args is unused here, unlike Minecraft's Main, which parses its launch options from them.
     */
    public static void main(String[] args) throws Exception {
        start();
        List<String> printed = null;
        while (!GLFW.glfwWindowShouldClose(CLIENT.method_22683().method_4490())) {
            List<String> lines = frame();
            if (!lines.equals(printed)) {
                System.out.println("-- frame: " + lines.size() + " draw lines");
                lines.forEach(System.out::println);
                printed = lines;
            }
            Thread.sleep(50);
        }
    }

    public static void start() throws Exception {
        long window = CLIENT.method_22683().method_4490();
        GLFW.glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> {
            if (action != GLFW.GLFW_PRESS) {
                return;
            }
            // Here an open screen gets only Escape, as a close; in Minecraft the screen's
            // keyPressed receives every key and closes the screen itself on Escape.
            if (CLIENT.field_1755 != null) {
                if (key == GLFW.GLFW_KEY_ESCAPE) {
                    CLIENT.field_1755.method_25419();
                }
            } else if (key == GLFW.GLFW_KEY_F1) {
                CLIENT.field_1690.field_1842 = !CLIENT.field_1690.field_1842;
            } else {
                for (class_304 binding : KeyBindingHelper.BINDINGS) {
                    if (binding.code == key) {
                        binding.presses++;
                    }
                }
            }
        });
        GLFW.glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
            heldButton = action == GLFW.GLFW_PRESS ? button : -1;
            if (CLIENT.field_1755 != null && action == GLFW.GLFW_PRESS) {
                CLIENT.field_1755.method_25402(mouseX, mouseY, button);
            } else if (CLIENT.field_1755 != null) {
                CLIENT.field_1755.method_25406(mouseX, mouseY, button);
            }
        });
        GLFW.glfwSetCursorPosCallback(window, (handle, x, y) -> {
            if (CLIENT.field_1755 != null && heldButton >= 0) {
                CLIENT.field_1755.method_25403(x, y, heldButton, x - mouseX, y - mouseY);
            }
            mouseX = x;
            mouseY = y;
        });
        GLFW.glfwSetScrollCallback(window, (handle, horizontal, vertical) -> {
            if (CLIENT.field_1755 != null) {
                CLIENT.field_1755.method_25401(mouseX, mouseY, horizontal, vertical);
            }
        });

        for (URL mod : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(mod.openStream())) {
                // Only client entrypoints run in this stub; Fabric Loader runs each mod's main
                // entrypoints before the client ones.
                for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                        .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                            .getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        }
    }

    /** One tick and frame: input, end-of-tick handlers, the HUD, then the open screen. */
    public static List<String> frame() {
        GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        if (CLIENT.field_1755 != null) {
            CLIENT.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0);
        }
        return context.lines;
    }
}
