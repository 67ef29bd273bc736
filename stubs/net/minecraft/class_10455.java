// Stand-in for the host (Minecraft), not the game's code: a special item model: a special renderer draws the stack.
package net.minecraft;

public record class_10455(class_10515<?> renderer, class_10809 settings) implements class_10439 {
    @Override
    public void draw(class_1799 stack, class_811 displayContext, class_4587 matrices, class_11659 queue,
                     int light, int overlay) {
        draw(renderer, stack, displayContext, matrices, queue, light, overlay);
    }

    private static <T> void draw(class_10515<T> renderer, class_1799 stack, class_811 displayContext,
                                 class_4587 matrices, class_11659 queue, int light, int overlay) {
        renderer.method_65694(renderer.method_65695(stack), displayContext, matrices, queue, light, overlay, false, 0);
    }
}
