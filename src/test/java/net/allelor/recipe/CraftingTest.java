/*
 * Runs the server's 3x3 crafting through the HostTest harness. The ring of s() and p() must give a
 * white 16x16 canvas. Canvases laid edge to edge in a full rectangle merge into one whose pixels
 * tile theirs, and broken grids must give a stack whose method_7960 is true. The tab and tooltip
 * checks read canvas stacks directly, without crafting.
 */
package net.allelor.recipe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.allelor.HostTest;
import net.allelor.item.CanvasPaintingItem;
import net.allelor.item.PaintItems;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_7706;

import org.junit.jupiter.api.Test;

class CraftingTest extends HostTest {
    private static final class_1799 E = class_1799.field_8037;

    /**
     * Stacks fill the grid row by row, so the first three form the top row and the next three the
     * row below.
     */
    private class_1799 craft(class_1799... grid) {
        return server.craft(3, 3, List.of(grid));
    }

    /**
     * Every pixel stays 0 except the one at pixelIndex, counted as row * w + column, so the
     * painted pixels can be counted after combining.
     */
    private static class_1799 canvas(int w, int h, int pixelIndex, int color) {
        int[] pixels = new int[w * h];
        pixels[pixelIndex] = color;
        return CanvasPaintingItem.createWithPixels(pixels, w, h, null);
    }

    private static class_1799 s() {
        return new class_1799(class_1802.field_8600);
    }

    private static class_1799 p() {
        return new class_1799(class_1802.field_8407);
    }

    @Test
    void sticksAndPaperCraftABlankCanvas() {
        class_1799 blank = craft(s(), p(), s(), p(), p(), p(), s(), p(), s());
        // The result must be 16 by 16, so 256 pixels, all 0xFFFFFFFF.
        assertEquals(List.of(16, 16), List.of(CanvasPaintingItem.getPixelW(blank), CanvasPaintingItem.getPixelH(blank)));
        assertTrue(Arrays.stream(CanvasPaintingItem.getPixels(blank)).allMatch(pixel -> pixel == 0xFFFFFFFF));
        assertEquals(256, CanvasPaintingItem.getPixels(blank).length);

        // Near misses that must fail: E in the centre, p() in place of the last corner, and an
        // all-E bottom row.
        assertTrue(craft(s(), p(), s(), p(), E, p(), s(), p(), s()).method_7960());
        assertTrue(craft(s(), p(), s(), p(), p(), p(), s(), p(), p()).method_7960());
        assertTrue(craft(s(), p(), s(), p(), p(), p(), E, E, E).method_7960());
    }

    @Test
    void canvasesSideBySideCombineWithTheirPaintedPixels() {
        class_1799 combined = craft(canvas(16, 16, 0, 0xFFFF0000), canvas(16, 16, 2 * 16 + 3, 0xFF0000FF), E, E, E, E, E, E, E);
        assertEquals(List.of(32, 16), List.of(CanvasPaintingItem.getPixelW(combined), CanvasPaintingItem.getPixelH(combined)));
        int[] pixels = CanvasPaintingItem.getPixels(combined);
        assertEquals(0xFFFF0000, pixels[0]);
        // Row 2, column 3 of the right-hand canvas moves 16 columns over in a 32-wide image: 2 *
        // 32 + 16 + 3 = 83.
        assertEquals(0xFF0000FF, pixels[2 * 32 + 16 + 3]);
        // The combined pixels keep the zeros of both canvases rather than turning them white.
        assertEquals(2, Arrays.stream(pixels).filter(pixel -> pixel != 0).count());
    }

    @Test
    void aGridOfMixedSizesCombinesWhenColumnsAndRowsAgree() {
        class_1799 combined = craft(canvas(32, 16, 0, 1), canvas(16, 16, 0, 2), E,
                canvas(32, 32, 0, 3), canvas(16, 32, 0, 4), E, E, E, E);
        // Each row gives 32 + 16 = 48 wide, and each column gives 16 + 32 = 48 high.
        assertEquals(List.of(48, 48), List.of(CanvasPaintingItem.getPixelW(combined), CanvasPaintingItem.getPixelH(combined)));
        int[] pixels = CanvasPaintingItem.getPixels(combined);
        // Each canvas's first pixel lands at its top-left corner in the 48-wide image: 0, 32, 16 *
        // 48 = 768, and 768 + 32 = 800.
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{pixels[0], pixels[32], pixels[16 * 48], pixels[16 * 48 + 32]});
    }

    @Test
    void combiningRefusesBadGrids() {
        class_1799 c = PaintItems.createBlankCanvasStack(16, 16);
        assertTrue(craft(E, E, E, E, c, E, E, E, E).method_7960(), "a single canvas");
        assertTrue(craft(c, E, c, E, E, E, E, E, E).method_7960(), "an empty slot between");
        assertTrue(craft(c, p(), E, E, E, E, E, E, E).method_7960(), "paper beside a canvas");
        // This grid puts a 16-wide canvas over a 32-wide one, and the next puts a 16-high canvas
        // beside a 32-high one.
        assertTrue(craft(c, E, E, PaintItems.createBlankCanvasStack(32, 16), E, E, E, E, E).method_7960(), "widths differ in a column");
        assertTrue(craft(c, PaintItems.createBlankCanvasStack(16, 32), E, E, E, E, E, E, E).method_7960(), "heights differ in a row");
    }

    @Test
    void theCreativeTabListsSixteenWhiteBlankCanvases() {
        List<class_1799> stacks = ItemGroupEvents.open(class_7706.field_40197);
        List<String> sizes = new ArrayList<>();
        for (class_1799 stack : stacks) {
            sizes.add(CanvasPaintingItem.getPixelW(stack) + "x" + CanvasPaintingItem.getPixelH(stack));
            assertTrue(Arrays.stream(CanvasPaintingItem.getPixels(stack)).allMatch(pixel -> pixel == 0xFFFFFFFF));
        }
        // Width is the outer order and height the inner, each going from 16 to 64 in steps of 16,
        // so 4 * 4 = 16 stacks.
        assertEquals(List.of("16x16", "16x32", "16x48", "16x64", "32x16", "32x32", "32x48", "32x64",
                "48x16", "48x32", "48x48", "48x64", "64x16", "64x32", "64x48", "64x64"), sizes);
    }

    @Test
    void theTooltipGivesTheSizeInBlocks() {
        // Each row holds pixel width, pixel height and the expected text; at 16 pixels a block, 48
        // by 32 reads 3x2.
        for (String[] size : new String[][]{{"16", "16", "1x1"}, {"48", "32", "3x2"}}) {
            class_1799 stack = PaintItems.createBlankCanvasStack(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
            List<String> lines = new ArrayList<>();
            stack.method_7909().method_67187(stack, null, null, line -> lines.add(line.string()), null);
            assertEquals(List.of(size[2]), lines);
        }
    }
}
