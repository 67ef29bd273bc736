package net.allelor.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class PaintSounds {

    private static final class_2960 BRUSH_PAINT_ID = class_2960.method_60655("paint", "brush_paint");

    /**
     * Sound event registered as paint:brush_paint, played when a brush paints a canvas.
     */
    public static final class_3414 BRUSH_PAINT = class_2378.method_10230(
            class_7923.field_41172, BRUSH_PAINT_ID, class_3414.method_47908(BRUSH_PAINT_ID));

    /**
     * The body is empty because calling it loads the class, which runs the static registration
     * above once.
     */
    public static void register() {}
}
