package com.veltevia.client;

import com.veltevia.config.ModConfig;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Renders the Bongo Cat overlay onto the HudRenderCallback.
 * Positioned and scaled based on ModConfig.
 */
public class HudRenderer implements HudRenderCallback {
    private static final class_2960 CAT_BASE = class_2960.method_60655("bongocathud", "textures/hud/cat_base.png");
    private static final class_2960 CAT_DESK = class_2960.method_60655("bongocathud", "textures/hud/cat_desk.png");
    private static final class_2960 MOUSE = class_2960.method_60655("bongocathud", "textures/hud/mouse.png");
    
    private static final class_2960 PAW_LEFT_UP = class_2960.method_60655("bongocathud", "textures/hud/paw_left_up.png");
    private static final class_2960 PAW_LEFT_DOWN = class_2960.method_60655("bongocathud", "textures/hud/paw_left_down.png");
    private static final class_2960 PAW_RIGHT_UP = class_2960.method_60655("bongocathud", "textures/hud/paw_right_up.png");
    private static final class_2960 PAW_RIGHT_DOWN = class_2960.method_60655("bongocathud", "textures/hud/paw_right_down.png");

    /**
     * Time of the last frame each paw was held; starting at 0 makes both paws begin in the up
     * pose.
     */
    private long lastLeftStrike = 0;
    private long lastRightStrike = 0;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        
        // Don't render if F1 is pressed (hide GUI) or if we're currently in the HUD editor screen (it renders itself)
        if (client.field_1690.field_1842 || client.field_1755 instanceof HudEditorScreen) {
            return;
        }

        // Get the screen dimensions
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        int catWidth = (int)(256 * ModConfig.hudScale);
        int catHeight = (int)(256 * ModConfig.hudScale);
        
        // Convert position values above 1 into fractions of the screen size
        boolean needsResave = false;
        if (ModConfig.hudX > 1.0f) {
            ModConfig.hudX = Math.min(1.0f, ModConfig.hudX / screenWidth);
            needsResave = true;
        }
        if (ModConfig.hudY > 1.0f) {
            ModConfig.hudY = Math.min(1.0f, ModConfig.hudY / screenHeight);
            needsResave = true;
        }
        if (needsResave) {
            ModConfig.save();
        }

        int absX = (int)(ModConfig.hudX * (screenWidth - catWidth));
        int absY = (int)(ModConfig.hudY * (screenHeight - catHeight));
        
        renderCat(drawContext, absX, absY, ModConfig.hudScale);
    }

    /**
     * Draws in an unscaled 256x256 space; the push, translate and scale place it at x,y. Push and
     * pop must stay paired, or later HUD drawing inherits the transform.
     */
    public void renderCat(class_332 drawContext, int x, int y, float scale) {
        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_46416(x, y, 0);
        drawContext.method_51448().method_22905(scale, scale, 1.0f);

        // Input state with hold timer
        long currentTime = System.currentTimeMillis();
        
        boolean showLeftDown = InputHandler.leftPawPressed;
        if (showLeftDown) {
            // The timestamp refreshes every frame the paw is held, so the down pose lasts
            // strikeSpeedMs after release. Example: 100 ms and release at t=5000 keeps the paw
            // down until t=5099.
            lastLeftStrike = currentTime;
        } else {
            showLeftDown = (currentTime - lastLeftStrike) < ModConfig.strikeSpeedMs;
        }

        boolean showRightDown = InputHandler.rightPawPressed;
        if (showRightDown) {
            lastRightStrike = currentTime;
        } else {
            showRightDown = (currentTime - lastRightStrike) < ModConfig.strikeSpeedMs;
        }

        // Base desk and cat body (Static)
        drawContext.method_25290(CAT_BASE, 0, 0, 0.0f, 0.0f, 256, 256, 256, 256);
        // Draw order sets layering: each image covers the ones drawn before it.
        drawContext.method_25290(CAT_DESK, 0, 0, 0.0f, 0.0f, 256, 256, 256, 256);

        // Mouse (rendered above desk but below paws. Pushed slightly down when right paw is pressed)
        int mouseX = 15;
        int mouseY = 130;
        int mouseSize = 64;
        
        if (showRightDown) {
            // Push mouse down slightly to simulate physical contact
            drawContext.method_51422(1.0f, 0.7f, 0.7f, 1.0f); // Red tint when pressed
            drawContext.method_25290(MOUSE, mouseX, mouseY + 2, 0.0f, 0.0f, mouseSize, mouseSize, mouseSize, mouseSize);
            // The tint is reset so it doesn't carry over to the paws or other HUD drawing.
            drawContext.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            drawContext.method_25290(MOUSE, mouseX, mouseY, 0.0f, 0.0f, mouseSize, mouseSize, mouseSize, mouseSize);
        }

        // Paws (Drawn last so they are in front of desk/mouse)
        if (showLeftDown) {
            drawContext.method_25290(PAW_LEFT_DOWN, 0, 0, 0.0f, 0.0f, 256, 256, 256, 256);
        } else {
            drawContext.method_25290(PAW_LEFT_UP, 0, 0, 0.0f, 0.0f, 256, 256, 256, 256);
        }

        if (showRightDown) {
            drawContext.method_25290(PAW_RIGHT_DOWN, 0, 0, 0.0f, 0.0f, 256, 256, 256, 256);
        } else {
            drawContext.method_25290(PAW_RIGHT_UP, 0, 0, 0.0f, 0.0f, 256, 256, 256, 256);
        }

        drawContext.method_51448().method_22909();
    }
}
