package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft's matrix stack (not the real one): 2D translation and scale. */
public class class_4587 {
    /** Each entry is {x, y, scaleX, scaleY}: a point p lands at x + scaleX * p.x, y + scaleY * p.y. */
    final Deque<float[]> stack = new ArrayDeque<>();

    class_4587() {
        stack.push(new float[] {0, 0, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += top[2] * x;
        top[1] += top[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        float[] top = stack.peek();
        top[2] *= x;
        top[3] *= y;
    }
}
