package net.minecraft;

/** Stand-in for Minecraft's screen (not the real one): mouse handlers decline, close opens no screen. */
public class class_437 {
    public class_310 field_22787;
    public class_327 field_22793;

    /**
     * The title is dropped in this stub, unlike Minecraft's screen, which stores it.
     */
    protected class_437(class_2561 title) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
