/*
 * Draws a row of maxLevel can icons inside a tooltip. Every slot gets an empty can, and the first
 * level slots also get a full can tinted with the color. The reported height is one icon plus the
 * gap. The reported width is maxLevel slots of icon plus gap, which is exactly the span the draw
 * loop covers.
 */
package net.allelor.client;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

public class ColorCanTooltipComponent implements class_5684 {

    private final int color;
    private final int level;
    private final int maxLevel;

    private static final int ICON_SIZE = 16;
    private static final int GAP = 2;
    private static final class_2960 EMPTY_TEXTURE = class_2960.method_60655("paint", "paint/color_can_empty");
    private static final class_2960 FULL_TEXTURE = class_2960.method_60655("paint", "paint/color_can_full");

    public ColorCanTooltipComponent(int color, int level, int maxLevel) {
        this.color = color;
        this.level = level;
        this.maxLevel = maxLevel;
    }

    @Override
    public int method_32661(class_327 textRenderer) {
        return ICON_SIZE + GAP;
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        // E.g. maxLevel 4 gives 4 * (16 + 2) = 72; maxLevel 0 gives zero width and the draw loop
        // runs no times.
        return maxLevel * (ICON_SIZE + GAP);
    }

    @Override
    public void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context) {
        // Alpha is forced to opaque and any high byte of color is dropped, e.g. 0x12FF8800 becomes
        // 0xFFFF8800.
        int rgb = 0xFF000000 | (color & 0xFFFFFF);

        for (int i = 0; i < maxLevel; i++) {
            // Each slot starts 18 pixels to the right of the previous one, matching the width
            // reported above.
            int drawX = x + i * (ICON_SIZE + GAP);

            // 空罐头始终绘制
            context.method_52706(
                    class_10799.field_56883,
                    EMPTY_TEXTURE,
                    drawX, y,
                    ICON_SIZE, ICON_SIZE
            );

            // 满罐头仅当格子 i 小于当前 level 时绘制
            if (i < level) {
                // Only this overlay takes the tint; a level at or above maxLevel fills every slot,
                // and zero or below fills none.
                context.method_52707(
                        class_10799.field_56883,
                        FULL_TEXTURE,
                        drawX, y,
                        ICON_SIZE, ICON_SIZE,
                        rgb
                );
            }
        }
    }
}
