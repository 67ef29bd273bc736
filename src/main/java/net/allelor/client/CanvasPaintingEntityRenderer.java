/*
 * Draws a canvas painting entity as a relief of small cubes, one per pixel with nonzero alpha. The
 * state update copies pixels, size, face and packed light from the entity into a State. The render
 * pass then submits one batch to CANVAS_LAYER, building each cube from face-dependent corner
 * tables. Cube faces that touch another painted pixel in the grid are skipped, and the rest get
 * fixed directional shades.
 */
package net.allelor.client;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_10017;
import net.minecraft.class_10799;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_290;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5617;
import net.minecraft.class_761;
import net.minecraft.class_897;
import net.allelor.entity.CanvasPaintingEntity;

public class CanvasPaintingEntityRenderer extends class_897<CanvasPaintingEntity, CanvasPaintingEntityRenderer.State> {

    /**
     * Per-frame snapshot read by the render method; the defaults of 16x16 and field_11043 apply
     * until the state is first filled.
     */
    public static class State extends class_10017 {
        public int[] pixels = new int[0];
        public int pixelW = 16, pixelH = 16;
        public class_2350 face = class_2350.field_11043;
        public int packedLight;
    }

    public CanvasPaintingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public State method_55269() {
        return new State();
    }

    @Override
    public void method_62354(CanvasPaintingEntity entity, State state, float delta) {
        super.method_62354(entity, state, delta);
        // Cloned because the network receiver overwrites the entity's array in place, which would
        // otherwise change the pixels this state holds.
        state.pixels = entity.getPixels().clone();
        state.pixelW = entity.getPixelW();
        state.pixelH = entity.getPixelH();
        state.face = entity.getAttachedFace();
        class_1937 world = entity.method_73183();
        // When the entity has no world, packedLight keeps whatever value the state already held.
        if (world != null) {
            state.packedLight = class_761.method_23794(world, entity.method_24515());
        }
    }

    /**
     * Pipeline using the rendertype_text_background shaders with the Sampler2 sampler. Culling is
     * disabled, so a quad is drawn whichever way its vertices wind.
     */
    private static final RenderPipeline CANVAS_PIPELINE = class_10799.method_67887(
            RenderPipeline.builder(class_10799.field_56856, class_10799.field_56848)
                    .withLocation("pipeline/canvas_pixel")
                    .withVertexShader("core/rendertype_text_background")
                    .withFragmentShader("core/rendertype_text_background")
                    .withSampler("Sampler2")
                    .withVertexFormat(class_290.field_21468, VertexFormat.class_5596.field_27382)
                    .withCull(false)
                    .build()
    );

    private static final class_1921 CANVAS_LAYER = class_1921.method_75940(
            "canvas_pixel",
            class_12247.method_75927(CANVAS_PIPELINE)
                    .method_75928()
                    .method_75938()
    );

    @Override
    public void method_3936(State state, class_4587 matrices,
                            class_11659 queue, class_12075 camera) {
        // An empty grid or one with alpha 0 everywhere submits nothing at all.
        if (state.pixels.length == 0) return;

        int light = state.packedLight;
        int[] pixels = state.pixels;
        int w = state.pixelW;
        int h = state.pixelH;
        class_2350 face = state.face;

        boolean hasAny = false;
        for (int p : pixels) {
            if ((p >> 24 & 0xFF) > 0) { hasAny = true; break; }
        }
        if (!hasAny) return;

        queue.method_73483(matrices, CANVAS_LAYER, (entry, vc) -> {
            // Each pixel is 1/16 of a block. With w = 16, halfW is 0.5, so col 0 spans -0.5 to
            // -0.4375 and col 15 spans 0.4375 to 0.5, centering the grid on the entity.
            float size = 1f / 16f;

            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int color = pixels[row * w + col];
                    if ((color >> 24 & 0xFF) == 0) continue;

                    float halfW = (w * size) / 2f;
                    float halfH = (h * size) / 2f;
                    float u0 = col * size - halfW;
                    float u1 = u0 + size;
                    float v0 = row * size - halfH;
                    float v1 = v0 + size;

                    boolean[] visibleFaces = getVisibleFaces(pixels, w, h, col, row, face);

                    // The depth runs from -0.03 to 0.0325, which is 0.0625 = 1/16, so each pixel
                    // is a cube 1/16 on every side.
                    renderPixelCube(entry, vc, face, u0, u1, v0, v1,
                            -0.03f, 0.0325f, color, light, visibleFaces);
                }
            }
        });
    }

    /**
     * Returns six flags in the same index order as the quad and normal tables. A flag is false
     * only when the grid neighbor checked for that index has nonzero alpha. For
     * field_11043/field_11035 indices 4 and 5 are always drawn, for field_11034/field_11039
     * indices 2 and 3, and for field_11036/field_11033 indices 0 and 1.
     */
    private static boolean[] getVisibleFaces(int[] pixels, int w, int h, int col, int row, class_2350 face) {
        return switch (face) {
            case field_11043, field_11035 -> new boolean[]{
                    !hasOpaquePixel(pixels, w, h, col, row - 1),
                    !hasOpaquePixel(pixels, w, h, col, row + 1),
                    !hasOpaquePixel(pixels, w, h, col - 1, row),
                    !hasOpaquePixel(pixels, w, h, col + 1, row),
                    true, true,
            };
            case field_11034, field_11039 -> new boolean[]{
                    !hasOpaquePixel(pixels, w, h, col, row - 1),
                    !hasOpaquePixel(pixels, w, h, col, row + 1),
                    true, true,
                    !hasOpaquePixel(pixels, w, h, col + 1, row),
                    !hasOpaquePixel(pixels, w, h, col - 1, row),
            };
            case field_11036 -> new boolean[]{
                    true, true,
                    !hasOpaquePixel(pixels, w, h, col - 1, row),
                    !hasOpaquePixel(pixels, w, h, col + 1, row),
                    !hasOpaquePixel(pixels, w, h, col, row - 1),
                    !hasOpaquePixel(pixels, w, h, col, row + 1),
            };
            case field_11033 -> new boolean[]{
                    true, true,
                    !hasOpaquePixel(pixels, w, h, col - 1, row),
                    !hasOpaquePixel(pixels, w, h, col + 1, row),
                    !hasOpaquePixel(pixels, w, h, col, row + 1),
                    !hasOpaquePixel(pixels, w, h, col, row - 1),
            };
        };
    }

    /**
     * Positions outside the grid count as empty, so cube sides along the canvas border are always
     * drawn. Any nonzero alpha counts as filled, for example 0x01000000.
     */
    private static boolean hasOpaquePixel(int[] pixels, int w, int h, int col, int row) {
        if (col < 0 || col >= w || row < 0 || row >= h) return false;
        return (pixels[row * w + col] >> 24 & 0xFF) > 0;
    }

    /**
     * Renders a pixel as a 3D cube. Only visible faces (where no neighbor
     * pixel exists) are rendered with classic MC directional shading.
     */
    private static void renderPixelCube(class_4587.class_4665 entry, class_4588 vc,
                                        class_2350 face,
                                        float u0, float u1, float v0, float v1,
                                        float near, float far,
                                        int color, int light, boolean[] visibleFaces) {
        float[][] quads = getPixelCubeQuads(face, u0, u1, v0, v1, near, far);

        // Normals for each cube face: [+y, -y, -x, +x, -z, +z]
        float[][] normals = {
                { 0,  1,  0},
                { 0, -1,  0},
                {-1,  0,  0},
                { 1,  0,  0},
                { 0,  0, -1},
                { 0,  0,  1},
        };

        // Splits ARGB; 0xFF3366CC gives a = 255, r = 51, g = 102, b = 204.
        int a = (color >> 24) & 0xFF;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        for (int q = 0; q < 6; q++) {
            if (!visibleFaces[q] || quads[q] == null) continue;

            float nx = normals[q][0];
            float ny = normals[q][1];
            float nz = normals[q][2];

            // Classic MC directional shading: top=1.0, bottom=0.5, sides=0.6/0.8
            float shade = getDirectionalShade(nx, ny, nz);
            int sr = (int) (r * shade);
            int sg = (int) (g * shade);
            int sb = (int) (b * shade);

            // Each quad row holds four vertices of three floats. They are emitted in order with
            // the same light and normal.
            for (int i = 0; i < 4; i++) {
                vc.method_56824(entry, quads[q][i * 3], quads[q][i * 3 + 1], quads[q][i * 3 + 2])
                        .method_1336(sr, sg, sb, a)
                        .method_60803(light)
                        .method_60831(entry, nx, ny, nz);
            }
        }
    }

    /**
     * Normals here are axis-aligned unit vectors, so the 0.9 thresholds pick out exactly +y and
     * -y. Any other normal with a nonzero z gets 0.8, and the rest, the x normals, get 0.6.
     */
    private static float getDirectionalShade(float nx, float ny, float nz) {
        if (ny > 0.9f) return 1.0f;   // top
        if (ny < -0.9f) return 0.5f;  // bottom
        if (nz != 0)    return 0.8f;  // z-facing
        return 0.6f;                  // x-facing
    }

    /**
     * Maps grid coordinates u (column) and v (row) plus a depth between near and far into local
     * space for the attached face. On the four side faces y is -v, so row 0 is at the top.
     * field_11043 uses x = -u, z = depth, and field_11035 uses x = u, z = -depth. field_11034 uses
     * x = -depth, z = -u, and field_11039 uses x = depth, z = u. field_11036 uses y = -depth, z =
     * -v, and field_11033 uses y = depth, z = v.
     */
    private static float[][] getPixelCubeQuads(class_2350 face,
                                               float u0, float u1, float v0, float v1,
                                               float near, float far) {
        return switch (face) {
            case field_11043 -> new float[][]{
                    {-u0,-v0, near, -u1,-v0, near, -u1,-v0, far, -u0,-v0, far},
                    {-u0,-v1, far, -u1,-v1, far, -u1,-v1, near, -u0,-v1, near},
                    {-u0,-v0, near, -u0,-v0, far, -u0,-v1, far, -u0,-v1, near},
                    {-u1,-v0, far, -u1,-v0, near, -u1,-v1, near, -u1,-v1, far},
                    {-u1,-v0, near, -u0,-v0, near, -u0,-v1, near, -u1,-v1, near},
                    {-u0,-v0, far, -u1,-v0, far, -u1,-v1, far, -u0,-v1, far},
            };
            case field_11035 -> new float[][]{
                    {u0,-v0,-near, u1,-v0,-near, u1,-v0,-far, u0,-v0,-far},
                    {u0,-v1,-far, u1,-v1,-far, u1,-v1,-near, u0,-v1,-near},
                    {u0,-v0,-near, u0,-v0,-far, u0,-v1,-far, u0,-v1,-near},
                    {u1,-v0,-far, u1,-v0,-near, u1,-v1,-near, u1,-v1,-far},
                    {u0,-v0,-near, u1,-v0,-near, u1,-v1,-near, u0,-v1,-near},
                    {u1,-v0,-far, u0,-v0,-far, u0,-v1,-far, u1,-v1,-far},
            };
            case field_11034 -> new float[][]{
                    {-far,-v0,-u1, -near,-v0,-u1, -near,-v0,-u0, -far,-v0,-u0},
                    {-far,-v1,-u0, -near,-v1,-u0, -near,-v1,-u1, -far,-v1,-u1},
                    {-far,-v0,-u0, -far,-v0,-u1, -far,-v1,-u1, -far,-v1,-u0},
                    {-near,-v0,-u1, -near,-v0,-u0, -near,-v1,-u0, -near,-v1,-u1},
                    {-far,-v0,-u1, -far,-v1,-u1, -near,-v1,-u1, -near,-v0,-u1},
                    {-near,-v0,-u0, -near,-v1,-u0, -far,-v1,-u0, -far,-v0,-u0},
            };
            case field_11039 -> new float[][]{
                    {near,-v0,u1, far,-v0,u1, far,-v0,u0, near,-v0,u0},
                    {near,-v1,u0, far,-v1,u0, far,-v1,u1, near,-v1,u1},
                    {near,-v0,u0, near,-v0,u1, near,-v1,u1, near,-v1,u0},
                    {far,-v0,u1, far,-v0,u0, far,-v1,u0, far,-v1,u1},
                    {near,-v0,u1, far,-v0,u1, far,-v1,u1, near,-v1,u1},
                    {far,-v0,u0, near,-v0,u0, near,-v1,u0, far,-v1,u0},
            };
            case field_11036 -> new float[][]{
                    {u0,-near,-v1, u1,-near,-v1, u1,-near,-v0, u0,-near,-v0},
                    {u0,-far,-v0, u1,-far,-v0, u1,-far,-v1, u0,-far,-v1},
                    {u0,-near,-v1, u0,-far,-v1, u0,-far,-v0, u0,-near,-v0},
                    {u1,-near,-v0, u1,-far,-v0, u1,-far,-v1, u1,-near,-v1},
                    {u0,-near,-v0, u1,-near,-v0, u1,-far,-v0, u0,-far,-v0},
                    {u1,-near,-v1, u0,-near,-v1, u0,-far,-v1, u1,-far,-v1},
            };
            case field_11033 -> new float[][]{
                    {u0,near,v0, u1,near,v0, u1,near,v1, u0,near,v1},
                    {u0,far,v1, u1,far,v1, u1,far,v0, u0,far,v0},
                    {u0,near,v0, u0,near,v1, u0,far,v1, u0,far,v0},
                    {u1,near,v1, u1,near,v0, u1,far,v0, u1,far,v1},
                    {u0,near,v1, u1,near,v1, u1,far,v1, u0,far,v1},
                    {u1,near,v0, u0,near,v0, u0,far,v0, u1,far,v0},
            };
        };
    }
}
