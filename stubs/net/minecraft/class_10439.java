// Stand-in for the host (Minecraft), not the game's code: an item model, and its unbaked form.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_10439 {
    void draw(class_1799 stack, class_811 displayContext, class_4587 matrices, class_11659 queue, int light, int overlay);

    interface class_10441 extends class_10526 {
        MapCodec<? extends class_10441> method_65585();

        class_10439 method_65587(class_10440 context);
    }

    record class_10440(class_7775 comp_3390) {
    }
}
