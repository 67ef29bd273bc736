// Stand-in for the host (Minecraft), not the game's code: the render state of an item: the stack it was given, submitted to the queue, and its model.
package net.minecraft;

public class class_10444 {
    class_1799 stack = class_1799.field_8037;
    class_811 displayContext;
    class_10439 model;

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outline) {
        queue.submitItem(matrices, stack, light, overlay);
        if (model != null) model.draw(stack, displayContext, matrices, queue, light, overlay);
    }
}
