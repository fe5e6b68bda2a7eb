package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Fabric API's key binding helper (not the real one). */
public final class KeyBindingHelper {
    /** The registered key bindings; the start counts key presses for them. */
    public static final List<class_304> BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        BINDINGS.add(binding);
        return binding;
    }
}
