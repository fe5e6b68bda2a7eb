package net.minecraft;

/** Stand-in for Minecraft's render tick counter (not the real one): the HUD here doesn't read it. */
public class class_9779 {
}
