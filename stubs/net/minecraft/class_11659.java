// Stand-in for the host (Minecraft), not the game's code: a render command queue: runs each callback at once and records what it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Unlike the game's queue, which stores each submission and draws it in a later pass, this stub
 * runs each custom callback at once and keeps its transformed vertices and submitted items in
 * lists.
 */
public class class_11659 {
    public final List<Vertex> vertices = new ArrayList<>();
    public final List<SubmittedItem> items = new ArrayList<>();

    public void method_73483(class_4587 matrices, class_1921 layer, Custom custom) {
        class_4587.class_4665 entry = matrices.peek();
        custom.render(entry, new class_4588() {
            private Vertex last;

            @Override
            public class_4588 method_56824(class_4587.class_4665 e, float x, float y, float z) {
                last = new Vertex(layer, e.pose.transformPosition(x, y, z, new Vector3f()));
                vertices.add(last);
                return this;
            }

            @Override
            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                last.argb = alpha << 24 | red << 16 | green << 8 | blue;
                return this;
            }

            @Override
            public class_4588 method_60803(int light) {
                last.light = light;
                return this;
            }

            @Override
            public class_4588 method_60831(class_4587.class_4665 e, float x, float y, float z) {
                last.normal = new Vector3f(x, y, z);
                return this;
            }
        });
    }

    public void submitItem(class_4587 matrices, class_1799 stack, int light, int overlay) {
        items.add(new SubmittedItem(stack, new Matrix4f(matrices.peek().pose), light, overlay));
    }

    public interface Custom {
        void render(class_4587.class_4665 entry, class_4588 consumer);
    }

    public static final class Vertex {
        public final class_1921 layer;
        public final Vector3f pos;
        public int argb, light;
        public Vector3f normal;

        Vertex(class_1921 layer, Vector3f pos) {
            this.layer = layer;
            this.pos = pos;
        }
    }

    public record SubmittedItem(class_1799 stack, Matrix4f pose, int light, int overlay) {
    }
}
