/*
 * Keeps a can's color in the field_49644 component and its level and mix count in
 * PaintComponents.LEVEL and MIX_COUNT; create and the get/set helpers let ColorCanEntity pack a
 * picked-up can back into a stack. method_7884 spawns a ColorCanEntity at the clicked point with
 * the stack's three values and takes one item, and method_32346 passes color and level to
 * ColorCanTooltipData.
 */
package net.allelor.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_5632;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.allelor.client.ColorCanTooltipData;
import net.allelor.component.PaintComponents;
import net.allelor.entity.ColorCanEntity;
import net.allelor.entity.PaintEntities;

public class ColorCanItem extends class_1792 {

    public static final int MIN_LEVEL = 0;
    public static final int MAX_LEVEL = 5;

    public ColorCanItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_1799 create(int color, int level, int mixCount) {
        class_1799 stack = new class_1799(PaintItems.COLOR_CAN_ITEM);
        setColor(stack, color);
        setLevel(stack, level);
        setMixCount(stack, mixCount);
        return stack;
    }

    public static int getColor(class_1799 stack) {
        class_9282 c = stack.method_58694(class_9334.field_49644);
        // A stack without a color reads as white (0xFFFFFF), although the registered default in
        // PaintItems is 0xFF0000.
        return c != null ? c.comp_2384() : 0xFFFFFF;
    }

    public static void setColor(class_1799 stack, int rgb) {
        stack.method_57379(class_9334.field_49644, new class_9282(rgb));
    }

    public static int getLevel(class_1799 stack) {
        Integer level = stack.method_58694(PaintComponents.LEVEL);
        return level != null ? level : 0;
    }

    public static void setLevel(class_1799 stack, int level) {
        // Level is clamped to 0..5 and also written as a single float into field_49637, e.g. level
        // 3 stores 3 and [3.0]; writing both here keeps them in step, as do the level 0 and [0.0]
        // defaults in PaintItems.
        int clamped = Math.clamp(level, MIN_LEVEL, MAX_LEVEL);
        stack.method_57379(PaintComponents.LEVEL, clamped);
        stack.method_57379(class_9334.field_49637,
                new class_9280(List.of((float) clamped),
                        List.of(), List.of(), List.of()));
    }

    public static int getMixCount(class_1799 stack) {
        Integer count = stack.method_58694(PaintComponents.MIX_COUNT);
        return count != null ? count : 0;
    }

    public static void setMixCount(class_1799 stack, int count) {
        stack.method_57379(PaintComponents.MIX_COUNT, Math.max(0, count));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.method_8608()) return class_1269.field_5812;

        // The can goes into the block beside the clicked face; placement is refused with
        // field_5814 unless that block passes method_45474 or its method_26220 shape is empty.
        class_2338 targetPos = context.method_8037().method_10093(context.method_8038());
        class_2680 targetState = world.method_8320(targetPos);
        if (!targetState.method_45474() && !targetState.method_26220(world, targetPos).method_1110()) {
            return class_1269.field_5814;
        }

        class_1799 stack = context.method_8041();
        class_243 hitPos = context.method_17698();

        ColorCanEntity canEntity = new ColorCanEntity(
                PaintEntities.COLOR_CAN, world);
        // The can sits at the exact hit point from method_17698, not at the center of targetPos.
        canEntity.method_5814(hitPos.field_1352, hitPos.field_1351, hitPos.field_1350);
        canEntity.setColor(getColor(stack));
        canEntity.setLevel(getLevel(stack));
        canEntity.setMixCount(getMixCount(stack));
        world.method_8649(canEntity);

        // With no player the item is still consumed; only a player with field_7477 set keeps it.
        if (context.method_8036() == null || !context.method_8036().method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1269.field_5812;
    }

    @Override
    public Optional<class_5632> method_32346(class_1799 stack) {
        return Optional.of(new ColorCanTooltipData(getColor(stack), getLevel(stack), MAX_LEVEL));
    }
}
