/*
 * Registers the two entity types as static field initializers, so registration happens when this
 * class is first initialized; register() has an empty body, and calling it only forces that
 * initialization.
 */
package net.allelor.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class PaintEntities {
    /**
     * The 0.5 by 0.5 size matches the box ColorCanEntity builds in method_65341, and the id
     * paint:color_can is reused for method_5905.
     */
    public static final class_1299<ColorCanEntity> COLOR_CAN = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("paint", "color_can"),
            class_1299.class_1300.<ColorCanEntity>method_5903(ColorCanEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .method_27299(64)
                    .method_27300(1)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("paint", "color_can")))
    );

    /**
     * One key object serves both registration and method_5905, so the two cannot drift apart.
     */
    public static final class_5321<class_1299<?>> CANVAS_PAINTING_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("paint", "canvas_painting"));
    public static final class_1299<CanvasPaintingEntity> CANVAS_PAINTING_ENTITY =
            class_2378.method_39197(class_7923.field_41177, CANVAS_PAINTING_KEY,
                    class_1299.class_1300.<CanvasPaintingEntity>method_5903(CanvasPaintingEntity::new, class_1311.field_17715)
                            .method_17687(1.0f, 1.0f)
                            .method_27299(16)
                            .method_27300(20)
                            .method_5901()
                            .method_5905(CANVAS_PAINTING_KEY));

    public static void register() {}
}
