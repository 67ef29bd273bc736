// Stand-in for the host (Minecraft), not the game's code: an entity type: the factory that makes its entities, and their size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final Factory<T> factory;
    final float width, height;

    private class_1299(Factory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final Factory<T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(Factory<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(Factory<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            return this;
        }

        public class_1300<T> method_5901() {
            return this;
        }

        /**
         * The tracking range, update interval and the flag set by method_5901 are ignored here,
         * and build ignores its key, while the game's builder stores them on the type.
         */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height);
        }
    }
}
