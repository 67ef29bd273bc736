/*
 * Draws the mod's entities and the canvas item into a recording queue, then inspects the vertices
 * and submitted items that come out. The canvas checks cover the cube-per-pixel mesh: its vertex
 * count (six faces of four vertices per opaque pixel, less the faces shared by neighbours),
 * colour, light, and shading by face normal. Entities are either built directly with
 * CanvasPaintingEntity.create or placed on the server and fetched from the client world by
 * clientCopyOf after one tick. The last check walks the asset JSON to confirm that each item's
 * models, textures and language keys exist.
 */
package net.allelor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.allelor.HostTest;
import net.allelor.entity.CanvasPaintingEntity;
import net.allelor.entity.ColorCanEntity;
import net.allelor.entity.PaintEntities;
import net.allelor.item.CanvasPaintingItem;
import net.allelor.item.ColorCanItem;
import net.allelor.item.PaintItems;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_10455;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_761;
import net.minecraft.class_811;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest extends HostTest {
    private static final class_2338 WALL = new class_2338(0, 64, 0);

    /**
     * Builds a new renderer for the type on every call and renders with a new class_4587, so the
     * returned queue holds only this draw's output.
     */
    private <T extends class_1297> class_11659 draw(class_1299<T> type, T entity) {
        class_11659 queue = new class_11659();
        class_5619.create(type, new class_5617.class_5618()).render(entity, new class_4587(), queue);
        return queue;
    }

    /**
     * Places the stack against a stone block at WALL through the item's use method, ticks once so
     * the spawn reaches the client, then returns the client world's entity with the same network
     * id. The cast is unchecked and relies on the first server entity being the one just placed;
     * this holds because HostTest's instance fields give each test method a new server.
     */
    private <T extends class_1297> T clientCopyOf(class_1799 stack) {
        world.setBlock(WALL, class_2680.STONE);
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        stack.method_7909().method_7884(new class_1838(world, player, stack, WALL, class_2350.field_11035, new class_243(0.5, 64.5, 1)));
        server.tick();
        @SuppressWarnings("unchecked")
        T copy = (T) player.client().field_1687.method_8469(world.entities().getFirst().method_5628());
        return copy;
    }

    /**
     * Resolves the stack's item model into a render state with no world or entity and seed 0, then
     * submits it at FULL_LIGHT into a new queue.
     */
    private class_11659 drawItem(class_1799 stack) {
        class_10444 state = new class_10444();
        new class_10442().method_65598(state, stack, class_811.field_4319, null, null, 0);
        class_11659 queue = new class_11659();
        state.method_65604(new class_4587(), queue, class_761.FULL_LIGHT, 0, 0);
        return queue;
    }

    /** Quads are drawn four vertices at a time; one lies inside when its centre is strictly inside the bounds of all. */
    private static int insideQuads(class_11659 queue) {
        // The bounds start inverted so that the first vertex sets both corners.
        Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
        queue.vertices.forEach(v -> { min.min(v.pos); max.max(v.pos); });
        int inside = 0;
        // Vertices are read in groups of four, so a count that is not a multiple of four makes get
        // throw.
        for (int i = 0; i < queue.vertices.size(); i += 4) {
            Vector3f c = new Vector3f();
            for (int j = i; j < i + 4; j++) c.add(queue.vertices.get(j).pos);
            c.div(4);
            // The 1e-4 margin stops outer faces, whose centre lies on one bound, from counting.
            // For two cubes side by side, the shared face's centre lies inside on every axis, so a
            // result of zero means no hidden face was emitted.
            if (c.x > min.x + 1e-4 && c.x < max.x - 1e-4 && c.y > min.y + 1e-4 && c.y < max.y - 1e-4
                    && c.z > min.z + 1e-4 && c.z < max.z - 1e-4) inside++;
        }
        return inside;
    }

    @Test
    void aCanvasDrawsOneCubePerOpaquePixelInItsColour() {
        // A 16×16 canvas with red at (0,0) and at row 5, column 9. These two are not neighbours,
        // so no face is culled: 2 cubes × 6 faces × 4 vertices = 48.
        int[] pixels = new int[256];
        pixels[0] = 0xFFFF0000;
        pixels[5 * 16 + 9] = 0xFFFF0000;
        CanvasPaintingEntity canvas = clientCopyOf(CanvasPaintingItem.createWithPixels(pixels, 16, 16, null));
        class_11659 queue = draw(PaintEntities.CANVAS_PAINTING_ENTITY, canvas);

        assertEquals(2 * 6 * 4, queue.vertices.size());
        // The mask keeps alpha, green and blue, so every vertex must be opaque with no green or
        // blue, while red may be darkened by shading. Every vertex must also be at full light.
        assertTrue(queue.vertices.stream().allMatch(v -> (v.argb & 0xFF00FFFF) == 0xFF000000 && v.light == class_761.FULL_LIGHT));
        // At least one face keeps the pixel's exact colour.
        assertTrue(queue.vertices.stream().anyMatch(v -> v.argb == 0xFFFF0000));
        // All-zero pixels have zero alpha, so nothing is drawn.
        canvas.setPixels(new int[256]);
        assertTrue(draw(PaintEntities.CANVAS_PAINTING_ENTITY, canvas).vertices.isEmpty());
    }

    @Test
    void aColourCanDrawsItsItemWithItsColourAndLevel() {
        ColorCanEntity can = clientCopyOf(ColorCanItem.create(0x3366CC, 3, 1));
        // The can renders as a submitted item rather than as vertices; the first submitted item is
        // inspected.
        class_11659.SubmittedItem item = draw(PaintEntities.COLOR_CAN, can).items.getFirst();

        assertTrue(item.stack().method_31574(PaintItems.COLOR_CAN_ITEM));
        assertEquals(0x3366CC, item.stack().<class_9282>method_58694(class_9334.field_49644).comp_2384());
        // The can's level reaches the item as a single float in the field_49637 component.
        assertEquals(List.of(3.0f), item.stack().<class_9280>method_58694(class_9334.field_49637).floats());
        // The pose's m31 entry is expected to be 0.5.
        assertEquals(0.5f, item.pose().m31());
        assertEquals(class_761.FULL_LIGHT, item.light());
    }

    @Test
    void theCanvasItemsModelDrawsItsPixels() {
        assertInstanceOf(class_10455.class, new class_10442().model(PaintItems.CANVAS_PAINTING_ITEM));
        // With width 16, index 40 is row 2, column 8. One opaque pixel gives one cube of 6 × 4
        // vertices.
        int[] pixels = new int[16 * 32];
        pixels[40] = 0xFF00FF00;
        class_11659 queue = drawItem(CanvasPaintingItem.createWithPixels(pixels, 16, 32, null));
        assertEquals(6 * 4, queue.vertices.size());
        assertTrue(queue.vertices.stream().anyMatch(v -> v.argb == 0xFF00FF00));
    }

    @Test
    void facesBetweenOpaquePixelsAreLeftOutAndFacesBesideTransparentOnesDrawn() {
        int o = 0xFF808080;
        // Runs over all six class_2350 values, including those that hanging refuses, because
        // create places the canvas directly.
        for (class_2350 face : class_2350.values()) {
            class_11659 full = draw(PaintEntities.CANVAS_PAINTING_ENTITY, CanvasPaintingEntity.create(world, WALL, face, new int[]{o, o, o, o}, 2, 2));
            // In a 2×2 block of four cubes, each cube touches two neighbours and keeps 4 of its 6
            // faces: 4 × 4 × 4 = 64 vertices. None of the remaining quads lies inside.
            assertEquals(4 * 4 * 4, full.vertices.size(), face.method_10151());
            assertEquals(0, insideQuads(full), face.method_10151());
            class_11659 half = draw(PaintEntities.CANVAS_PAINTING_ENTITY, CanvasPaintingEntity.create(world, WALL, face, new int[]{o, 0, 0, 0}, 2, 2));
            assertEquals(6 * 4, half.vertices.size(), face.method_10151());
        }
        // A 3×2 canvas with only the last pixel clear has five opaque pixels sharing five edges:
        // two in the top row, one in the bottom row and two between rows. Each shared edge removes
        // two faces, giving (30 − 10) × 4 = 80 vertices.
        class_11659 item = drawItem(CanvasPaintingItem.createWithPixels(new int[]{o, o, o, o, o, 0}, 3, 2, null));
        assertEquals((5 * 6 - 2 * 5) * 4, item.vertices.size());
        assertEquals(0, insideQuads(drawItem(CanvasPaintingItem.createWithPixels(new int[]{o, o, o, o}, 2, 2, null))));
    }

    @Test
    void theTopOfAPixelIsLitAndItsBottomShaded() {
        List<class_11659> drawn = new ArrayList<>();
        // Four of the class_2350 values plus the item, each drawn as a single white pixel.
        for (class_2350 face : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034))
            drawn.add(draw(PaintEntities.CANVAS_PAINTING_ENTITY, CanvasPaintingEntity.create(world, WALL, face, new int[]{0xFFFFFFFF}, 1, 1)));
        drawn.add(drawItem(CanvasPaintingItem.createWithPixels(new int[]{0xFFFFFFFF}, 1, 1, null)));
        // In every drawing, faces with an upward normal sit at the highest y and downward ones at
        // the lowest. Only upward-facing vertices stay pure white, so every other face is
        // darkened.
        for (class_11659 queue : drawn) {
            float top = (float) queue.vertices.stream().mapToDouble(v -> v.pos.y).max().orElseThrow();
            float bottom = (float) queue.vertices.stream().mapToDouble(v -> v.pos.y).min().orElseThrow();
            for (class_11659.Vertex v : queue.vertices) {
                if (v.normal.y != 0) assertEquals(v.normal.y > 0 ? top : bottom, v.pos.y, 1e-6f);
                assertEquals(v.normal.y > 0, v.argb == 0xFFFFFFFF);
            }
        }
    }

    @Test
    void everyItemHasItsModelsTexturesAndName() throws Exception {
        JsonObject lang = json("/assets/paint/lang/en_us.json");
        for (String item : List.of("filbert_brush", "flat_brush", "roller_brush", "color_can", "canvas_painting")) {
            assertTrue(lang.has("item.paint." + item), item);
            checkModels(json("/assets/paint/items/" + item + ".json"));
        }
        assertTrue(lang.has("entity.paint.color_can") && lang.has("entity.paint.canvas_painting"));
    }

    private void checkModels(JsonElement element) throws Exception {
        // Arrays are walked element by element; the non-object check then returns, so an array is
        // never read as an object.
        if (element.isJsonArray()) for (JsonElement e : element.getAsJsonArray()) checkModels(e);
        if (!element.isJsonObject()) return;
        for (var entry : element.getAsJsonObject().entrySet()) {
            // A string under a model key is a model id. Its paint: prefix is stripped, the model
            // is loaded from this mod's models folder, and its layer0 texture must exist as a PNG.
            if (entry.getKey().equals("model") && entry.getValue().isJsonPrimitive()) {
                String path = entry.getValue().getAsString().replace("paint:", "");
                String texture = json("/assets/paint/models/" + path + ".json").getAsJsonObject("textures").get("layer0").getAsString();
                assertNotNull(getClass().getResource("/assets/paint/textures/" + texture.replace("paint:", "") + ".png"), texture);
            }
            // Recurses into every value, including a model key that holds an object, so nested
            // definitions are reached.
            checkModels(entry.getValue());
        }
    }

    private JsonObject json(String path) throws Exception {
        // A missing resource fails with its path as the message. The root must be a JSON object,
        // or getAsJsonObject throws.
        try (var in = getClass().getResourceAsStream(path)) {
            assertNotNull(in, path);
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }
}
