package net.minecraft;

/** Stand-in for Minecraft's key binding (not the real one): counts the presses of its key. */
public class class_304 {
    public final int code;
    public int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /** Takes one counted press, if there is one. */
    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }
}
