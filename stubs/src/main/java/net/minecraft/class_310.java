package net.minecraft;

/** Stand-in for Minecraft's client (not the real one): its window, options, player and open screen. */
public class class_310 {
    private static class_310 instance;

    private final class_1041 window = new class_1041();
    private final class_327 textRenderer = new class_327();
    public final class_315 field_1690 = new class_315();
    /** The player: present, since the run starts in game. */
    public class_746 field_1724 = new class_746();
    public class_437 field_1755;

    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens the screen (none for null) and hands it this client and the text renderer. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = textRenderer;
        }
    }
}
