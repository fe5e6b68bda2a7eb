package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's draw context (not the real one): it draws nothing, but writes one line a
 * call, with the matrix stack applied, for the start to print.
 */
public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    /** Draws the whole texture at x, y, width by height; a texture not on the classpath is missing. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        boolean found = getClass().getClassLoader()
                .getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        lines.add("texture " + texture + " at " + at(x, y) + " size " + width + "x" + height
                + " scale " + matrices.stack.peek()[2] + (found ? "" : " MISSING"));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + at(x1, y1) + " to " + at(x2, y2) + " color " + Integer.toHexString(color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        lines.add("text \"" + text + "\" centred at " + at(centerX, y) + " color " + Integer.toHexString(color));
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        lines.add("tint " + red + " " + green + " " + blue + " " + alpha);
    }

    private String at(int x, int y) {
        float[] top = matrices.stack.peek();
        return (top[0] + top[2] * x) + "," + (top[1] + top[3] * y);
    }
}
