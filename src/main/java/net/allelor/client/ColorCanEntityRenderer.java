/*
 * Draws a color can entity as an item. method_62354 copies the entity's level, color and packed
 * light into a State, and method_3936 reads only that State. From it, method_3936 builds a fresh
 * COLOR_CAN_ITEM stack tagged with the color and level, raises it by 0.5 on y, and submits it
 * through the item model manager. The manager is fetched from the context once in the constructor
 * and reused for every draw.
 */
package net.allelor.client;

import java.util.List;

import net.minecraft.class_10017;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_761;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.allelor.entity.ColorCanEntity;
import net.allelor.item.PaintItems;

public class ColorCanEntityRenderer extends class_897<ColorCanEntity, ColorCanEntityRenderer.State> {
    private final class_10442 itemModelManager;

    public ColorCanEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.itemModelManager = ctx.method_65566();
    }

    @Override
    public State method_55269() {
        return new State();
    }

    @Override
    public void method_62354(ColorCanEntity entity, State state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        state.level = entity.getLevel();
        state.color = entity.getColor();
        // Light is sampled at the entity's block position in its own world, so the can is lit by
        // its surroundings.
        state.packedLight = class_761.method_23794(entity.method_73183(), entity.method_24515());
    }

    @Override
    public void method_3936(State state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        // The push here and the pop at the end keep the 0.5 upward translation from leaking into
        // later draws on the same stack.
        matrices.method_22903();
        matrices.method_46416(0, 0.5f, 0);

        // 构造 ItemStack 并设置组件
        class_1799 colorCanStack = new class_1799(PaintItems.COLOR_CAN_ITEM);
        colorCanStack.method_57379(class_9334.field_49644, new class_9282(state.color));
        // The level is stored as the only float in the first of the component's four lists, e.g.
        // level 3 becomes [3.0]; the other three lists stay empty.
        colorCanStack.method_57379(class_9334.field_49637, new class_9280(
                List.of((float) state.level), List.of(), List.of(), List.of()
        ));

        // A new render state is filled on each draw, so nothing carries over between frames or
        // between entities.
        class_10444 itemRenderState = new class_10444();
        itemModelManager.method_65598(itemRenderState, colorCanStack, class_811.field_4319, null, null, 0);
        itemRenderState.method_65604(matrices, queue, state.packedLight, class_4608.field_21444, 0);

        matrices.method_22909();
    }

    /**
     * A plain holder written by method_62354 and read by method_3936; it keeps no reference to the
     * entity itself.
     */
    public static class State extends class_10017 {
        public int level;
        public int color;
        public int packedLight;
    }
}
