package net.minecraft;

/** Stand-in for Minecraft's game options (not the real one). */
public class class_315 {
    /** HUD hidden (F1). */
    public boolean field_1842;
}
