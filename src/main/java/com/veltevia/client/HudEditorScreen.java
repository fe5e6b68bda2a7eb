/*
 * Lets the player place and size the cat overlay with the mouse by editing the static ModConfig
 * fields hudX, hudY and hudScale, which the HUD drawing also reads. Position is a fraction of the
 * free space, screen size minus cat size, and every handler turns it back into pixels the same
 * way. A left press inside the cat's box starts a drag and records the grab offset, dragging
 * writes clamped fractions, and release ends the drag and saves.
 */
package com.veltevia.client;

import com.veltevia.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class HudEditorScreen extends class_437 {
    private final class_437 parent;
    private boolean dragging = false;
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    /**
     * A separate renderer keeps its own strike timers; the HUD callback skips drawing while this
     * screen is open, so the cat is drawn only once.
     */
    private final HudRenderer renderer = new HudRenderer();

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("Bongo Cat HUD Editor"));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        
        class_310 client = class_310.method_1551();
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        
        // Dim background
        context.method_25294(0, 0, screenWidth, screenHeight, 0x55000000);
        
        // Draw instructions
        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Drag to move Bongo Cat. Scroll to scale."),
                screenWidth / 2,
                20,
                0xFFFFFF
        );

        // At scale 1.0 on a 480-wide screen the cat is 256 wide, and hudX 0.5 gives absX = (480 -
        // 256) * 0.5 = 112; a cat wider than the screen gives negative free space and a negative
        // absX.
        int catWidth = (int)(256 * ModConfig.hudScale);
        int catHeight = (int)(256 * ModConfig.hudScale);
        int absX = (int)(ModConfig.hudX * (screenWidth - catWidth));
        int absY = (int)(ModConfig.hudY * (screenHeight - catHeight));

        // Render the cat with current scale and pressed state
        renderer.renderCat(context, absX, absY, ModConfig.hudScale);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            class_310 client = class_310.method_1551();
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            
            int catWidth = (int)(256 * ModConfig.hudScale);
            int catHeight = (int)(256 * ModConfig.hudScale);
            int absX = (int)(ModConfig.hudX * (screenWidth - catWidth));
            int absY = (int)(ModConfig.hudY * (screenHeight - catHeight));

            // Bounds are inclusive, so the pixel one past the right or bottom edge still counts as
            // a hit.
            if (mouseX >= absX && mouseX <= absX + catWidth &&
                mouseY >= absY && mouseY <= absY + catHeight) {
                dragging = true;
                // Storing where in the cat the press landed lets the drag move the cat without
                // snapping its corner to the cursor.
                dragOffsetX = (int)mouseX - absX;
                dragOffsetY = (int)mouseY - absY;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging && button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            class_310 client = class_310.method_1551();
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            
            int catWidth = (int)(256 * ModConfig.hudScale);
            int catHeight = (int)(256 * ModConfig.hudScale);

            int newAbsX = (int)mouseX - dragOffsetX;
            int newAbsY = (int)mouseY - dragOffsetY;

            // Clamping keeps the derived fractions within 0..1: the cat stays on screen, or, when it
            // is larger than the screen, the free space is negative and the cat covers the screen.
            if (newAbsX < Math.min(0, screenWidth - catWidth)) newAbsX = Math.min(0, screenWidth - catWidth);
            if (newAbsY < Math.min(0, screenHeight - catHeight)) newAbsY = Math.min(0, screenHeight - catHeight);
            // With a 200-wide screen and a 256-wide cat, the free space is -56, so newAbsX is held
            // between -56 and 0, and -56 gives hudX = -56 / -56 = 1.
            if (newAbsX > Math.max(0, screenWidth - catWidth)) newAbsX = Math.max(0, screenWidth - catWidth);
            if (newAbsY > Math.max(0, screenHeight - catHeight)) newAbsY = Math.max(0, screenHeight - catHeight);

            // Dividing by 1 avoids dividing by zero when the cat exactly fills the axis.
            ModConfig.hudX = (float) newAbsX / (screenWidth == catWidth ? 1 : screenWidth - catWidth);
            ModConfig.hudY = (float) newAbsY / (screenHeight == catHeight ? 1 : screenHeight - catHeight);
            
            // Fractions are only written here; saving waits for the button release.
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Saves on every left release, whether or not a drag took place.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            dragging = false;
            ModConfig.save();
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scale up/down based on scroll
        ModConfig.hudScale += (float)(verticalAmount * 0.1f);
        // One scroll step of 1.0 changes the scale by 0.1, and the clamp keeps the cat between 51
        // and 1024 pixels; since the fractions stay the same, the pixel position shifts as the
        // free space changes.
        if (ModConfig.hudScale < 0.2f) ModConfig.hudScale = 0.2f;
        if (ModConfig.hudScale > 4.0f) ModConfig.hudScale = 4.0f;
        
        ModConfig.save();
        
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
