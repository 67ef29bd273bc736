// Stand-in for the host (Minecraft), not the game's code: a matrix stack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().pose)));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().pose.translate(x, y, z);
    }

    /**
     * Only the pose scales here; Minecraft also scales each entry's normal matrix.
     */
    public void method_22905(float x, float y, float z) {
        stack.peek().pose.scale(x, y, z);
    }

    public class_4665 peek() {
        return stack.peek();
    }

    public static final class class_4665 {
        public final Matrix4f pose;

        class_4665(Matrix4f pose) {
            this.pose = pose;
        }
    }
}
