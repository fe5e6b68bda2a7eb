package net.minecraft;

/** Stand-in for Minecraft's client player (not the real one): only its presence counts here. */
public class class_746 {
}
