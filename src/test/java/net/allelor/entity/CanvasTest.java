/*
 * Exercises the canvas painting entity on a test server: hanging it from the item, painting with
 * brushes, taking it down, falling off when its wall goes, saving and loading, and the geometry
 * that maps hit points to pixels and positions the canvas. Most cases hang an all-green canvas
 * named Meadow on the field_11043 side of a stone block at WALL. They then act on the server
 * entity and compare its pixels with the client copy found by network id. pixelHit turns a column
 * and row into the entity-relative point the interaction method receives, matching hitToPixel's
 * mapping for field_11043.
 */
package net.allelor.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.allelor.HostTest;
import net.allelor.item.CanvasPaintingItem;
import net.allelor.item.PaintItems;
import net.allelor.sound.PaintSounds;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class CanvasTest extends HostTest {
    private static final class_2338 WALL = new class_2338(0, 64, 0);
    private static final int GREEN = 0xFF00FF00;

    /**
     * Puts stone at WALL so there is something to hang on, holds the stack in the main hand and
     * uses it on the given side at the block's centre point. The use result is returned unchanged.
     */
    private class_1269 hang(class_1799 stack, class_2350 face) {
        world.setBlock(WALL, class_2680.STONE);
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        return stack.method_7909().method_7884(new class_1838(world, player, stack, WALL, face, new class_243(0.5, 64.5, 0.5)));
    }

    /**
     * Fills width × height pixels with opaque green and names the stack Meadow through
     * field_49631, so the drop and load cases can check that the name is carried over.
     */
    private CanvasPaintingEntity hangGreen(int width, int height) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, GREEN);
        class_1799 stack = CanvasPaintingItem.createWithPixels(pixels, width, height, null);
        stack.method_57379(class_9334.field_49631, class_2561.method_43470("Meadow"));
        hang(stack, class_2350.field_11043);
        return canvases().getFirst();
    }

    private List<CanvasPaintingEntity> canvases() {
        return world.entities().stream().filter(CanvasPaintingEntity.class::isInstance)
                .map(CanvasPaintingEntity.class::cast).toList();
    }

    /**
     * Looks the entity up by network id in the viewer's client world; the result is null once the
     * client has removed it.
     */
    private CanvasPaintingEntity clientCopy(class_3222 viewer, CanvasPaintingEntity canvas) {
        return (CanvasPaintingEntity) viewer.client().field_1687.method_8469(canvas.method_5628());
    }

    private List<class_1799> drops() {
        return world.entities().stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).getStack()).toList();
    }

    /**
     * Matches against every sound the world has recorded since the server started, not only the
     * latest one.
     */
    private boolean played(class_3414 sound) {
        return world.sounds.stream().anyMatch(s -> s.sound().equals(sound));
    }

    /** The point of pixel (col, row) on a north-facing canvas, relative to the canvas, as the game hands it over. */
    private static class_243 pixelHit(CanvasPaintingEntity canvas, int col, int row) {
        // Each pixel is 1/16 of a block and the canvas is centred, so x runs from +width/32 at
        // column 0 downward. On a 16-wide canvas, column 5 gives 0.5 − 5.5/16 = 0.15625, while
        // column 17 gives −0.59375, past the edge.
        return new class_243(canvas.getPixelW() / 32.0 - (col + 0.5) / 16, canvas.getPixelH() / 32.0 - (row + 0.5) / 16, 0);
    }

    private class_1269 paint(CanvasPaintingEntity canvas, class_1799 held, int col, int row) {
        player.setStackInHand(class_1268.MAIN_HAND, held);
        return canvas.method_5664(player, pixelHit(canvas, col, row), class_1268.MAIN_HAND);
    }

    /**
     * Only the rgb goes on the stack. Painted pixels come back with 0xFF alpha added, as the
     * expected 0xFF123456 shows.
     */
    private static class_1799 brush(net.minecraft.class_1792 item, int rgb) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49644, new class_9282(rgb));
        return stack;
    }

    private static int painted(CanvasPaintingEntity canvas, int color) {
        return (int) Arrays.stream(canvas.getPixels()).filter(p -> p == color).count();
    }

    @Test
    void hangingACanvasSpawnsItWithTheStacksPixelsAndSyncsEveryClient() {
        int[] pixels = new int[32 * 16];
        // A 32 × 16 canvas. The single green pixel at index 7 makes the exact array comparison
        // meaningful.
        pixels[7] = GREEN;
        class_1799 stack = CanvasPaintingItem.createWithPixels(pixels, 32, 16, null);

        assertEquals(class_1269.field_5812, hang(stack, class_2350.field_11035));
        CanvasPaintingEntity canvas = canvases().getFirst();
        assertArrayEquals(pixels, canvas.getPixels());
        assertEquals(class_2350.field_11035, canvas.getAttachedFace());
        assertEquals(WALL, canvas.getAttachedPos());
        // Hanging leaves the stack empty and plays field_14875.
        assertTrue(stack.method_7960());
        assertTrue(played(class_3417.field_14875));

        server.tick();
        server.tick();
        CanvasPaintingEntity copy = clientCopy(player, canvas);
        assertArrayEquals(pixels, copy.getPixels());
        assertEquals(class_2350.field_11035, copy.getAttachedFace());
        // The client copy also receives the 32 × 16 size, not just the pixel array.
        assertEquals(List.of(32, 16), List.of(copy.getPixelW(), copy.getPixelH()));
    }

    @Test
    void hangingIsRefusedOnTopBottomAndAnOccupiedFaceAndKeepsTheStackInCreative() {
        // With field_7477 set, the count stays at 1 after the successful hang, so the same stack
        // is reused for every try.
        player.method_31549().field_7477 = true;
        class_1799 stack = PaintItems.createBlankCanvasStack(16, 16);
        // field_11036 and field_11033 are refused with field_5814. field_11034 works once, and a
        // second canvas on that same side is refused, leaving one.
        assertEquals(class_1269.field_5814, hang(stack, class_2350.field_11036));
        assertEquals(class_1269.field_5814, hang(stack, class_2350.field_11033));
        assertEquals(class_1269.field_5812, hang(stack, class_2350.field_11034));
        assertEquals(class_1269.field_5814, hang(stack, class_2350.field_11034));
        assertEquals(1, canvases().size());
        assertEquals(1, stack.getCount());
    }

    @Test
    void aBrushPaintsItsAreaInItsColourAndTheClientGetsThePixels() {
        CanvasPaintingEntity canvas = hangGreen(16, 16);
        // FLAT_BRUSH covers the 3×3 square centred on the hit pixel: rows and columns 4 to 6, nine
        // pixels.
        assertEquals(class_1269.field_5812, paint(canvas, brush(PaintItems.FLAT_BRUSH, 0x123456), 5, 5));

        for (int row = 4; row <= 6; row++) {
            for (int col = 4; col <= 6; col++) assertEquals(0xFF123456, canvas.getPixels()[row * 16 + col]);
        }
        assertEquals(9, painted(canvas, 0xFF123456));
        assertTrue(played(PaintSounds.BRUSH_PAINT));
        // Compared without a tick: the client already holds the new pixels when the interaction
        // returns.
        assertArrayEquals(canvas.getPixels(), clientCopy(player, canvas).getPixels());
    }

    @Test
    void onlyABrushOnTheCanvasOnTheServerPaints() {
        CanvasPaintingEntity canvas = hangGreen(16, 16);
        // A non-brush item returns field_5811. So does a brush whose hit falls outside the canvas
        // (column 17 on a 16-wide canvas).
        assertEquals(class_1269.field_5811, paint(canvas, new class_1799(class_1802.field_8600), 5, 5));
        assertEquals(class_1269.field_5811, paint(canvas, new class_1799(PaintItems.FILBERT_BRUSH), 17, 5));
        CanvasPaintingEntity copy = clientCopy(player, canvas);
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(PaintItems.FILBERT_BRUSH));
        // On the client copy, the brush interaction returns field_5812 but changes neither side:
        // both still hold all 256 green pixels.
        assertEquals(class_1269.field_5812, copy.method_5664(player, pixelHit(copy, 5, 5), class_1268.MAIN_HAND));
        assertEquals(256, painted(canvas, GREEN));
        assertEquals(256, painted(copy, GREEN));
    }

    @Test
    void anUndyedBrushPaintsOpaqueWhite() {
        class_1799 undyed = new class_1799(PaintItems.FILBERT_BRUSH);
        // Setting the field_49644 component to null leaves the brush with no colour, and the pixel
        // at row 3, column 3 becomes opaque white.
        undyed.method_57379(class_9334.field_49644, null);
        CanvasPaintingEntity canvas = hangGreen(16, 16);
        paint(canvas, undyed, 3, 3);
        assertEquals(0xFFFFFFFF, canvas.getPixels()[3 * 16 + 3]);
    }

    @Test
    void brushAreasAreClippedAtTheCanvasEdge() {
        // Each stroke uses its own colour so that each brush's clipped area can be counted
        // separately.
        CanvasPaintingEntity canvas = hangGreen(16, 16);
        paint(canvas, brush(PaintItems.FILBERT_BRUSH, 0x000001), 0, 0);
        paint(canvas, brush(PaintItems.FLAT_BRUSH, 0x000002), 15, 15);
        paint(canvas, brush(PaintItems.ROLLER_BRUSH, 0x000003), 0, 8);
        paint(canvas, brush(PaintItems.ROLLER_BRUSH, 0x000004), 15, 0);

        // The filbert at a corner leaves one pixel. The flat brush's 3×3 square at (15,15) keeps
        // rows and columns 14–15, four pixels. The roller keeps six pixels from (0,8), reaching
        // row 7, column 2, and three from (15,0), reaching column 13 of row 0.
        assertEquals(1, painted(canvas, 0xFF000001));
        assertEquals(4, painted(canvas, 0xFF000002));
        assertEquals(0xFF000002, canvas.getPixels()[14 * 16 + 14]);
        assertEquals(6, painted(canvas, 0xFF000003));
        assertEquals(0xFF000003, canvas.getPixels()[7 * 16 + 2]);
        assertEquals(3, painted(canvas, 0xFF000004));
        assertEquals(0xFF000004, canvas.getPixels()[13]);
    }

    @Test
    void aPlayersHitDropsTheCanvasWithItsPixelsAndRemovesItOnBothSides() {
        CanvasPaintingEntity canvas = hangGreen(32, 16);
        paint(canvas, brush(PaintItems.FILBERT_BRUSH, 0x0000FF), 2, 2);
        // A hit through method_5698 with the player as argument drops an item carrying the painted
        // pixels, the width of 32 and the Meadow name.
        canvas.method_5698(player);

        class_1799 drop = drops().getFirst();
        assertArrayEquals(canvas.getPixels(), CanvasPaintingItem.getPixels(drop));
        assertEquals(32, CanvasPaintingItem.getPixelW(drop));
        assertEquals("Meadow", drop.<class_2561>method_58694(class_9334.field_49631).string());
        assertTrue(played(class_3417.field_14809));
        // Removal is checked after a tick: by then the server list is empty and the client has no
        // entity with that id.
        server.tick();
        assertTrue(canvases().isEmpty());
        assertNull(clientCopy(player, canvas));
    }

    @Test
    void damageFromAPlayerTakesItDownWithoutADropInCreativeAndOtherAttackersLeaveIt() {
        CanvasPaintingEntity canvas = hangGreen(16, 16);
        // Damage whose source is the canvas itself returns false, and method_5698 with the canvas
        // as argument leaves it in place.
        assertFalse(canvas.method_64397(world, new class_1282(canvas), 1f));
        canvas.method_5698(canvas);
        assertFalse(canvas.method_31481());

        player.method_31549().field_7477 = true;
        // With field_7477 set on the player, damage from the player removes the canvas and plays
        // field_14809 but drops nothing.
        assertTrue(canvas.method_64397(world, new class_1282(player), 1f));
        assertTrue(canvas.method_31481());
        assertTrue(played(class_3417.field_14809));
        assertTrue(drops().isEmpty());
    }

    @Test
    void aCanvasFallsOffWhenItsWallTurnsToAir() {
        CanvasPaintingEntity canvas = hangGreen(16, 16);
        // The next tick notices the wall has become air; the canvas is removed and drops a stack
        // with all 256 green pixels.
        world.setBlock(WALL, class_2680.AIR);
        server.tick();
        assertTrue(canvas.method_31481());
        assertEquals(256, Arrays.stream(CanvasPaintingItem.getPixels(drops().getFirst())).filter(p -> p == GREEN).count());
    }

    @Test
    void savingAndLoadingKeepsTheCanvasAndANewViewerGetsItsPixels() {
        CanvasPaintingEntity canvas = hangGreen(32, 16);
        paint(canvas, brush(PaintItems.FILBERT_BRUSH, 0x0000FF), 1, 1);
        // A round trip through a class_11372 and a class_11368 over its data, into a new entity of
        // the same type.
        class_11372 saved = new class_11372();
        canvas.write(saved);
        CanvasPaintingEntity loaded = PaintEntities.CANVAS_PAINTING_ENTITY.create(world);
        loaded.read(new class_11368(saved.data));

        assertEquals(class_2350.field_11043, loaded.getAttachedFace());
        assertEquals(WALL, loaded.getAttachedPos());
        assertEquals(List.of(32, 16), List.of(loaded.getPixelW(), loaded.getPixelH()));
        assertArrayEquals(canvas.getPixels(), loaded.getPixels());
        // The name is saved as well: hitting the loaded copy drops a stack still named Meadow.
        loaded.method_5698(player);
        assertEquals("Meadow", drops().getFirst().<class_2561>method_58694(class_9334.field_49631).string());

        // server.join() adds a second player, whose client receives the painted pixels without a
        // tick.
        assertArrayEquals(canvas.getPixels(), clientCopy(server.join(), canvas).getPixels());
    }

    @Test
    void loadingFallsBackForMissingKeys() {
        CanvasPaintingEntity loaded = PaintEntities.CANVAS_PAINTING_ENTITY.create(world);
        class_11372 saved = new class_11372();
        // Only an unknown face name and a width are written. The face falls back to field_11043
        // and the position to class_2338.field_10980. The missing height becomes 16 (32 × 16 = 512
        // pixels), and with no name saved the drop is unnamed.
        saved.method_71469("AttachedFace", "sideways");
        saved.method_71465("PixelW", 32);
        loaded.read(new class_11368(saved.data));
        assertEquals(class_2350.field_11043, loaded.getAttachedFace());
        assertEquals(class_2338.field_10980, loaded.getAttachedPos());
        assertEquals(32 * 16, loaded.getPixels().length);
        loaded.method_5698(player);
        assertNull(drops().getFirst().method_58694(class_9334.field_49631));
    }

    @Test
    void hitToPixelMapsAPointOnEachFace() {
        // Offsets from the entity position, one per face. On field_11043, (0.3, 0.2) gives column
        // (32/32 − 0.3) × 16 = 11.2 → 11 and row (16/32 − 0.2) × 16 = 4.8 → 4. On field_11035 the
        // column runs the other way: (1 + 0.3) × 16 = 20.8 → 20. field_11034 and field_11039 read
        // the column from z in those same two directions. field_11036 and field_11033 read the row
        // from z, giving 4 and (0.5 + 0.2) × 16 = 11.2 → 11.
        double[][] hits = {{0.3, 0.2, 0}, {0.3, 0.2, 0}, {0, 0.2, 0.3}, {0, 0.2, 0.3}, {0.3, 0, 0.2}, {0.3, 0, 0.2}};
        class_2350[] faces = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034,
                class_2350.field_11039, class_2350.field_11036, class_2350.field_11033};
        int[][] expected = {{11, 4}, {20, 4}, {11, 4}, {20, 4}, {20, 4}, {20, 11}};
        for (int i = 0; i < faces.length; i++) {
            CanvasPaintingEntity canvas = CanvasPaintingEntity.create(world, WALL, faces[i], new int[512], 32, 16);
            class_243 hit = canvas.method_73189().method_1019(new class_243(hits[i][0], hits[i][1], hits[i][2]));
            assertArrayEquals(expected[i], canvas.hitToPixel(hit), faces[i].method_10151());
            // 1.1 exceeds the one-block half-width on both horizontal axes, so this point misses
            // the canvas on every face and gives null.
            assertNull(canvas.hitToPixel(canvas.method_73189().method_1019(new class_243(1.1, 0.6, 1.1))));
        }
    }

    @Test
    void createCentresTheCanvasWithOneEdgeOnTheWallBlock() {
        class_2350[] faces = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};
        // Expected centre x and z. A 16-pixel canvas is one block wide and centred on the block. A
        // 32-pixel canvas is two blocks wide and centred on a block edge, so it covers the wall
        // block and the block beside it. In both cases it sits 0.03 outside the face, at −0.03 or
        // 1.03.
        double[][] centres16 = {{0.5, -0.03}, {0.5, 1.03}, {1.03, 0.5}, {-0.03, 0.5}};
        double[][] centres32 = {{0.0, -0.03}, {1.0, 1.03}, {1.03, 0.0}, {-0.03, 1.0}};
        for (int i = 0; i < faces.length; i++) {
            for (int width : new int[]{16, 32}) {
                CanvasPaintingEntity canvas = CanvasPaintingEntity.create(world, WALL, faces[i], new int[width * 16], width, 16);
                double[] centre = width == 16 ? centres16[i] : centres32[i];
                String where = faces[i].method_10151() + " " + width;
                assertEquals(centre[0], canvas.method_23317(), 1e-9, where);
                // The centre height is 64.5 for every face and width, the middle of the block row,
                // because both sizes are 16 pixels tall.
                assertEquals(64.5, canvas.method_23318(), 1e-9, where);
                assertEquals(centre[1], canvas.method_23321(), 1e-9, where);
            }
        }
    }
}
