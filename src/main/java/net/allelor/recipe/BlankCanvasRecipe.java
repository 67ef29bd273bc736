/*
 * Builds a blank canvas from one fixed 3 by 3 layout: matches checks every slot against a corner
 * mask, and craft ignores the grid and always returns a fresh 16 by 16 image of 0xFFFFFFFF pixels.
 * The overrides that take the wider input type cast it and forward to matches and craft.
 */
package net.allelor.recipe;

import java.util.Arrays;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3955;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;
import net.minecraft.class_9887;
import net.allelor.item.CanvasPaintingItem;

/**
 * Shaped 3x3 recipe: sticks in the corners, paper in every other slot → blank canvas (all white).
 * Grid:
 *   S P S
 *   P P P
 *   S P S
 */
public class BlankCanvasRecipe implements class_3955 {

    /**
     * Supplied through the constructor, which PaintRecipes passes to its serializer; returned
     * unchanged by method_45441.
     */
    private final class_7710 category;

    public BlankCanvasRecipe(class_7710 category) {
        this.category = category;
    }

    public boolean matches(class_9694 input, class_1937 world) {
        return matchesPattern(input);
    }

    private boolean matchesPattern(class_9694 input) {
        // Both dimensions must equal 3, which also keeps the mask indexing below in range.
        if (input.method_59991() != 3 || input.method_59992() != 3) return false;
        // S=stick, P=paper
        // Row0: S P S   Row1: P P P   Row2: S P S
        boolean[][] isStick = {
                { true,  false, true  },
                { false, false, false },
                { true,  false, true  }
        };
        // y selects the row and x the column, so the mask is read as isStick[y][x]; the first slot
        // lacking its expected item returns false.
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                class_1799 stack = input.method_59985(x, y);
                boolean shouldBeStick = isStick[y][x];
                if (shouldBeStick) {
                    if (!stack.method_31574(class_1802.field_8600)) return false;
                } else {
                    if (!stack.method_31574(class_1802.field_8407)) return false;
                }
            }
        }
        return true;
    }

    /**
     * The input is not read, so every match crafts the same result.
     */
    public class_1799 craft(class_9694 input, class_7225.class_7874 registries) {
        return blankStack();
    }

    private static class_1799 blankStack() {
        int[] pixels = new int[16 * 16];
        // All 256 entries get 0xFFFFFFFF, the uniform blank image.
        Arrays.fill(pixels, 0xFFFFFFFF);
        return CanvasPaintingItem.createWithPixels(pixels, 16, 16, null);
    }

    @Override
    public class_1865<? extends class_3955> method_8119() {
        return PaintRecipes.CANVAS_BLANK_SERIALIZER;
    }

    @Override
    public class_7710 method_45441() {
        return category;
    }

    @Override
    public class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return craft((class_9694) input, registries);
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        return matches((class_9694) input, world);
    }
}
