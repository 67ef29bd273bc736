/*
 * Defines the paint items and their keys under the paint namespace. The color can and canvas items
 * are registered in static initializers, so that happens when the class initializes, while the
 * three brushes are built statically but registered only when register() runs. register() also
 * calls PaintComponents.register() and adds blank canvases to the class_7706.field_40197 group
 * through ItemGroupEvents. createBlankCanvasStack writes the PixelW, PixelH and Pixels layout that
 * CanvasPaintingItem reads.
 */
package net.allelor.item;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.allelor.component.PaintComponents;

public class PaintItems {
    public static final class_5321<class_1792> FILBERT_BRUSH_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("paint", "filbert_brush"));
    public static final class_5321<class_1792> FLAT_BRUSH_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("paint", "flat_brush"));
    public static final class_5321<class_1792> ROLLER_BRUSH_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("paint", "roller_brush"));

    /**
     * All three brushes share a default field_49644 color of 0xA0522D and the same field_56400
     * entry, and differ only in their BrushItem values: 0,0,0,0 here, 1,1,1,1 for FLAT_BRUSH and
     * 2,1,0,2 for ROLLER_BRUSH.
     */
    public static final BrushItem FILBERT_BRUSH = new BrushItem(
            new class_1792.class_1793().method_63686(FILBERT_BRUSH_KEY)
                    .method_57349(class_9334.field_49644, new class_9282(0xA0522D))
                    .method_57349(class_9334.field_56400,
                            class_10712.field_56318.method_67215(class_9334.field_49644, true)));

    public static final BrushItem FLAT_BRUSH = new BrushItem(
            new class_1792.class_1793().method_63686(FLAT_BRUSH_KEY)
                    .method_57349(class_9334.field_49644, new class_9282(0xA0522D))
                    .method_57349(class_9334.field_56400,
                            class_10712.field_56318.method_67215(class_9334.field_49644, true)),
            1, 1, 1, 1);

    public static final BrushItem ROLLER_BRUSH = new BrushItem(
            new class_1792.class_1793().method_63686(ROLLER_BRUSH_KEY)
                    .method_57349(class_9334.field_49644, new class_9282(0xA0522D))
                    .method_57349(class_9334.field_56400,
                            class_10712.field_56318.method_67215(class_9334.field_49644, true)),
            2, 1, 0, 2);

    public static final class_5321<class_1792> COLOR_CAN_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("paint", "color_can"));
    /**
     * Defaults to color 0xFF0000, level 0 and a field_49637 list of [0.0], the pair
     * ColorCanItem.setLevel writes for level 0; no MIX_COUNT default is set, so getMixCount reads
     * 0.
     */
    public static final class_1792 COLOR_CAN_ITEM = class_2378.method_39197(
            class_7923.field_41178, COLOR_CAN_KEY,
            new ColorCanItem(new class_1792.class_1793()
                    .method_7889(16)
                    .method_63686(COLOR_CAN_KEY)
                    .method_57349(class_9334.field_49644, new class_9282(0xFF0000))
                    .method_57349(PaintComponents.LEVEL, 0)
                    .method_57349(class_9334.field_49637,
                            new class_9280(List.of(0.0f), List.of(), List.of(), List.of()))
                    .method_57349(class_9334.field_56400,
                            class_10712.field_56318.method_67215(class_9334.field_49644, true))));

    public static final class_5321<class_1792> CANVAS_PAINTING_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("paint", "canvas_painting"));
    public static final class_1792 CANVAS_PAINTING_ITEM = class_2378.method_39197(class_7923.field_41178, CANVAS_PAINTING_KEY,
            new CanvasPaintingItem(new class_1792.class_1793().method_7889(1).method_63686(CANVAS_PAINTING_KEY)));

    public static void register() {
        // PaintComponents.LEVEL has already been read by the static initializer above before this
        // body runs, since calling register() initializes the class first.
        PaintComponents.register();
        class_2378.method_39197(class_7923.field_41178, FILBERT_BRUSH_KEY, FILBERT_BRUSH);
        class_2378.method_39197(class_7923.field_41178, FLAT_BRUSH_KEY, FLAT_BRUSH);
        class_2378.method_39197(class_7923.field_41178, ROLLER_BRUSH_KEY, ROLLER_BRUSH);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // Adds 16 blank canvases with widths and heights of 16, 32, 48 or 64 pixels, height
            // varying fastest: 16x16, 16x32 and so on up to 64x64, shown in tooltips as 1x1 up to
            // 4x4.
            for (int w = 1; w <= 4; w++) {
                for (int h = 1; h <= 4; h++) {
                    entries.method_45420(createBlankCanvasStack(w * 16, h * 16));
                }
            }
        });
    }

    public static class_1799 createBlankCanvasStack(int w, int h) {
        // One entry per pixel, so 32 by 48 gives 1536 entries, each set to 0xFFFFFFFF; unlike
        // createWithPixels, no components are copied from another stack.
        int[] whitePixels = new int[w * h];
        Arrays.fill(whitePixels, 0xFFFFFFFF);
        class_1799 stack = new class_1799(CANVAS_PAINTING_ITEM);
        class_2487 nbt = new class_2487();
        nbt.method_10569("PixelW", w);
        nbt.method_10569("PixelH", h);
        nbt.method_10539("Pixels", whitePixels);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }
}
