package net.minecraft;

/** Stand-in for Minecraft's text renderer (not the real one): the draw context writes text itself. */
public class class_327 {
}
