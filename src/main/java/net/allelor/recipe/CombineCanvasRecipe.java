package net.allelor.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3955;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;
import net.minecraft.class_9887;
import net.allelor.item.CanvasPaintingItem;
import net.allelor.item.PaintItems;

/**
 * Crafting to join canvases into a bigger one.
 *
 * Every slot of the used grid must hold a canvas; canvases in the same column must share
 * their width and canvases in the same row must share their height. The pixels are laid
 * out as they are placed in the grid.
 */
public class CombineCanvasRecipe implements class_3955 {

    private final class_7710 category;

    public CombineCanvasRecipe(class_7710 category) {
        this.category = category;
    }

    public boolean matches(class_9694 input, class_1937 world) {
        return tryCombine(input) != null;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 registries) {
        class_1799 result = tryCombine(input);
        // Falls back to the empty stack if craft is called on a grid that does not combine.
        return result != null ? result : class_1799.field_8037;
    }

    /**
     * Returns null when the grid does not form a valid combination. Both matches and craft use
     * this method, so matching and output always agree.
     */
    private class_1799 tryCombine(class_9694 input) {
        int cols = input.method_59991();
        int rows = input.method_59992();
        // At least two slots are needed, so a single canvas is never copied as a "combination".
        if (cols * rows < 2) return null;

        // Every slot must hold a canvas
        class_1799[][] grid = new class_1799[rows][cols];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                class_1799 stack = input.method_59985(x, y);
                // Any empty slot or non-canvas item rejects the whole grid.
                if (stack.method_7960() || !stack.method_31574(PaintItems.CANVAS_PAINTING_ITEM)) return null;
                grid[y][x] = stack;
            }
        }

        // Check all slots in same column have same width
        int[] colWidths = new int[cols];
        for (int x = 0; x < cols; x++) {
            // getPixelSize gives {width, height}. The top row sets each column's width, and every
            // lower row must equal it.
            int w = CanvasPaintingItem.getPixelSize(grid[0][x])[0];
            for (int y = 1; y < rows; y++) {
                if (CanvasPaintingItem.getPixelSize(grid[y][x])[0] != w) return null;
            }
            colWidths[x] = w;
        }

        // Check all slots in same row have same height
        int[] rowHeights = new int[rows];
        for (int y = 0; y < rows; y++) {
            int h = CanvasPaintingItem.getPixelSize(grid[y][0])[1];
            for (int x = 1; x < cols; x++) {
                if (CanvasPaintingItem.getPixelSize(grid[y][x])[1] != h) return null;
            }
            rowHeights[y] = h;
        }

        // Compute total output dimensions
        int totalW = 0;
        for (int w : colWidths) totalW += w;
        int totalH = 0;
        for (int h : rowHeights) totalH += h;

        // For example, two 16x16 canvases side by side give totalW 32, totalH 16 and 512 pixels.
        int[] merged = new int[totalW * totalH];

        int yOffset = 0;
        for (int y = 0; y < rows; y++) {
            int rowH = rowHeights[y];
            int xOffset = 0;
            for (int x = 0; x < cols; x++) {
                int cellW = colWidths[x];
                int[] cellPixels = CanvasPaintingItem.getPixels(grid[y][x]);
                for (int py = 0; py < rowH; py++) {
                    // Pixels are row-major. Source row py starts at py*cellW, and the destination
                    // is offset by the cell's position. In the example, row 3 of the right cell
                    // lands at 3*32+16 = 112.
                    System.arraycopy(cellPixels, py * cellW,
                            merged, (yOffset + py) * totalW + xOffset, cellW);
                }
                xOffset += cellW;
            }
            yOffset += rowH;
        }

        return CanvasPaintingItem.createWithPixels(merged, totalW, totalH, null);
    }

    @Override
    public class_1865<? extends class_3955> method_8119() {
        return PaintRecipes.CANVAS_COMBINE_SERIALIZER;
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
