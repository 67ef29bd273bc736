/*
 * Registers one serializer and one recipe type for each canvas recipe while the class initializes,
 * under the ids paint:canvas_blank and paint:canvas_combine.
 */
package net.allelor.recipe;

import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public class PaintRecipes {

    /**
     * Each serializer wraps the recipe's category constructor, and BlankCanvasRecipe and
     * CombineCanvasRecipe return these fields from method_8119.
     */
    public static final class_1865<BlankCanvasRecipe> CANVAS_BLANK_SERIALIZER =
            class_2378.method_10230(class_7923.field_41189,
                    class_2960.method_60655("paint", "canvas_blank"),
                    new class_1852.class_1866<>(BlankCanvasRecipe::new));

    public static final class_1865<CombineCanvasRecipe> CANVAS_COMBINE_SERIALIZER =
            class_2378.method_10230(class_7923.field_41189,
                    class_2960.method_60655("paint", "canvas_combine"),
                    new class_1852.class_1866<>(CombineCanvasRecipe::new));

    /**
     * The types are empty anonymous subclasses; they share the serializers' ids but go into a
     * different registry.
     */
    public static final class_3956<BlankCanvasRecipe> CANVAS_BLANK_TYPE =
            class_2378.method_10230(class_7923.field_41188,
                    class_2960.method_60655("paint", "canvas_blank"),
                    new class_3956<>() {});

    public static final class_3956<CombineCanvasRecipe> CANVAS_COMBINE_TYPE =
            class_2378.method_10230(class_7923.field_41188,
                    class_2960.method_60655("paint", "canvas_combine"),
                    new class_3956<>() {});

    /**
     * Does nothing itself; calling it forces class initialization, which runs the static
     * registrations above.
     */
    public static void register() {}

}
