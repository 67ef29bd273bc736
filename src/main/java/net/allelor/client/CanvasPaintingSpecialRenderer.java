/*
 * Draws a canvas painting item stack as a grid of pixel cubes scaled to fit the item's unit space.
 * The first override reads pixels and size from the stack into a CanvasData. The render override
 * submits one cube per pixel with nonzero alpha, skipping sides shared with neighboring pixels.
 * The nested Unbaked factory always hands back the shared INSTANCE.
 */
package net.allelor.client;

import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import net.minecraft.class_10515;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_811;
import net.allelor.item.CanvasPaintingItem;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

public class CanvasPaintingSpecialRenderer implements class_10515<CanvasPaintingSpecialRenderer.CanvasData> {

    public static final CanvasPaintingSpecialRenderer INSTANCE = new CanvasPaintingSpecialRenderer();

    public record CanvasData(int[] pixels, int w, int h) {
    }

    @Override
    public @Nullable CanvasData method_65695(class_1799 stack) {
        // The three values are read separately from the stack, so the renderer indexes pixels
        // using the w and h read here.
        int[] pixels = CanvasPaintingItem.getPixels(stack);
        int w = CanvasPaintingItem.getPixelW(stack);
        int h = CanvasPaintingItem.getPixelH(stack);
        return new CanvasData(pixels, w, h);
    }

    @Override
    public void method_65694(@Nullable CanvasData data, class_811 displayContext,
                             class_4587 matrices, class_11659 queue,
                             int light, int overlay, boolean glint, int seed) {
        if (data == null || data.pixels().length == 0) return;

        int w = data.w();
        int h = data.h();
        int[] pixels = data.pixels();

        // Moves to the center of the unit cube and scales by -13/16 on x and 13/16 on y, which
        // mirrors the grid horizontally and leaves a margin. Depth is unscaled. The matching pop
        // at the end restores the stack.
        matrices.method_22903();
        matrices.method_46416(0.5f, 0.5f, 0.5f);
        float padding = 13f / 16f;
        matrices.method_22905(-padding, padding, 1f);

        queue.method_73483(matrices, class_12249.method_75999(), (entry, vc) -> {
            // Fits the longer side to one unit. A 16x8 canvas gets size 1/16, so it spans 1 wide
            // and 0.5 high. The cube depth runs from -size/2 to +size/2, centered on z = 0.
            float size = 1f / Math.max(w, h);
            float near = -size * 0.5f;
            float far = near + size;
            float halfW = (w * size) / 2f;
            float halfH = (h * size) / 2f;

            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int color = pixels[row * w + col];
                    if ((color >> 24 & 0xFF) == 0) continue;

                    // u0 uses col + 1 and u1 uses col, so u0 > u1. For w = 16, col 0 has u0 =
                    // -0.4375 and u1 = -0.5. With the negated x in the quads, columns advance
                    // toward -x, as the culling comment notes.
                    float u0 = (col + 1) * size - halfW;
                    float u1 = col * size - halfW;
                    float v0 = row * size - halfH;
                    float v1 = v0 + size;

                    // Same six-face layout as the entity renderer's field_11043 case, with depth
                    // fixed by the near and far computed above.
                    float[][] quads = {
                            { -u0,-v0, near, -u1,-v0, near, -u1,-v0, far, -u0,-v0, far },
                            { -u0,-v1, far, -u1,-v1, far, -u1,-v1, near, -u0,-v1, near },
                            { -u0,-v0, near, -u0,-v0, far, -u0,-v1, far, -u0,-v1, near },
                            { -u1,-v0, far, -u1,-v0, near, -u1,-v1, near, -u1,-v1, far },
                            { -u1,-v0, near, -u0,-v0, near, -u0,-v1, near, -u1,-v1, near },
                            { -u0,-v0, far, -u1,-v0, far, -u1,-v1, far, -u0,-v1, far },
                    };

                    float[][] normals = {
                            { 0, 1, 0 }, { 0, -1, 0 }, { -1, 0, 0 },
                            { 1, 0, 0 }, { 0, 0, -1 }, { 0, 0, 1 },
                    };
                    // Classic MC directional shading: top=1.0, bottom=0.5, sides=0.6/0.8
                    float[] shades = { 1.0f, 0.5f, 0.6f, 0.6f, 0.8f, 0.8f };

                    // Per-face culling: check neighbors in local pixel space
                    boolean[] visibleFaces = {
                            !hasOpaquePixel(pixels, w, h, col, row - 1), // top (+y)
                            !hasOpaquePixel(pixels, w, h, col, row + 1), // bottom (-y)
                            !hasOpaquePixel(pixels, w, h, col + 1, row), // left (-x): columns run toward -x
                            !hasOpaquePixel(pixels, w, h, col - 1, row), // right (+x)
                            true, true, // front (-z), back (+z)
                    };

                    int a = (color >> 24) & 0xFF;
                    int r = (color >> 16) & 0xFF;
                    int g = (color >> 8) & 0xFF;
                    int b = color & 0xFF;

                    for (int q = 0; q < 6; q++) {
                        if (!visibleFaces[q]) continue;

                        float[] quad = quads[q];
                        float shade = shades[q];
                        int sr = (int) (r * shade);
                        int sg = (int) (g * shade);
                        int sb = (int) (b * shade);

                        float nx = normals[q][0];
                        float ny = normals[q][1];
                        float nz = normals[q][2];

                        for (int vi = 0; vi < 4; vi++) {
                            vc.method_56824(entry, quad[vi * 3], quad[vi * 3 + 1], quad[vi * 3 + 2])
                                    .method_1336(sr, sg, sb, a)
                                    .method_60803(light)
                                    .method_60831(entry, nx, ny, nz);
                        }
                    }
                }
            }
        });

        matrices.method_22909();
    }

    private static boolean hasOpaquePixel(int[] pixels, int w, int h, int col, int row) {
        if (col < 0 || col >= w || row < 0 || row >= h) return false;
        return (pixels[row * w + col] >> 24 & 0xFF) > 0;
    }

    @Override
    public void method_72175(Consumer<Vector3fc> consumer) {
        consumer.accept(new Vector3f(-0.5f, -0.5f, 0f));
        consumer.accept(new Vector3f(0.5f, 0.5f, 0f));
        consumer.accept(new Vector3f(0.5f, -0.5f, 0f));
        consumer.accept(new Vector3f(-0.5f, 0.5f, 0f));
    }

    /**
     * The factory holds no settings, so its codec is a unit codec that always decodes to INSTANCE.
     */
    public static class Unbaked implements class_10515.class_10516 {
        public static final Unbaked INSTANCE = new Unbaked();
        public static final MapCodec<Unbaked> CODEC = MapCodec.unit(INSTANCE);

        @Override
        public @Nullable class_10515<?> method_65698(class_10515.class_11695 context) {
            return CanvasPaintingSpecialRenderer.INSTANCE;
        }

        @Override
        public MapCodec<? extends class_10515.class_10516> method_65696() {
            return CODEC;
        }
    }
}
