/*
 * Tests the colour can entity: placing it from its item, filling it with eggs, mixing in dyes,
 * colouring brushes, picking it up, falling, saving, the clamps on level and mix count, and the
 * can's tooltip. A can keeps a colour, a level from 0 to 5 and a mix count. The helpers place cans
 * beside a stone block at (0, 2, 0) and interact with them from the main hand. They can also pin
 * the world's random so that the brush case is deterministic.
 */
package net.allelor.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.allelor.HostTest;
import net.allelor.item.ColorCanItem;
import net.allelor.item.PaintItems;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ColorCanTest extends HostTest {
    private static final int RED = 0xFF0000;

    /**
     * Sets stone at (0,2,0) and the given state at (−1,2,0), the block next to the used side. It
     * then uses the stack on field_11039 at a point on the stone's x = 0 side. The user may be
     * null.
     */
    private class_1269 place(class_1657 user, class_1799 stack, class_2680 target) {
        world.setBlock(new class_2338(0, 2, 0), class_2680.STONE);
        world.setBlock(new class_2338(-1, 2, 0), target);
        return stack.method_7909().method_7884(new class_1838(world, user, stack, new class_2338(0, 2, 0),
                class_2350.field_11039, new class_243(0.0, 2.5, 0.5)));
    }

    /**
     * Returns the last entity, so cans placed in one test are told apart by placement order.
     */
    private ColorCanEntity can(int color, int level, int mixCount) {
        place(player, ColorCanItem.create(color, level, mixCount), class_2680.AIR);
        return (ColorCanEntity) world.entities().getLast();
    }

    private class_1269 use(ColorCanEntity can, class_1799 held) {
        player.setStackInHand(class_1268.MAIN_HAND, held);
        return can.method_5688(player, class_1268.MAIN_HAND);
    }

    /**
     * Replaces the world's random with one whose method_43057 always returns value, which fixes
     * the outcome of the level-loss roll.
     */
    private void randomGives(float value) {
        world.random = new class_1937.Rng() {
            @Override
            public float method_43057() {
                return value;
            }
        };
    }

    @Test
    void placingPutsACanWithTheStacksPaintAtTheHitPoint() {
        class_1799 stack = ColorCanItem.create(0x3366CC, 4, 2);
        assertEquals(class_1269.field_5812, place(player, stack, class_2680.AIR));
        ColorCanEntity can = (ColorCanEntity) world.entities().getFirst();
        // The can appears exactly at the hit point and takes the stack's colour, level and mix
        // count.
        assertEquals(List.of(0.0, 2.5, 0.5), List.of(can.method_23317(), can.method_23318(), can.method_23321()));
        assertEquals(List.of(0x3366CC, 4, 2), List.of(can.getColor(), can.getLevel(), can.getMixCount()));
        assertTrue(stack.method_7960());
    }

    @Test
    void placingNeedsRoomAndUsesTheStackUnlessCreative() {
        class_1799 stack = new class_1799(PaintItems.COLOR_CAN_ITEM, 4);
        // Stone in the target space is refused with field_5814 and spawns nothing. Both class_2680
        // states built from flags allow placing, the second with no user.
        assertEquals(class_1269.field_5814, place(player, stack, class_2680.STONE));
        assertTrue(world.entities().isEmpty());
        assertEquals(class_1269.field_5812, place(player, stack, new class_2680(false, true, true)));
        assertEquals(class_1269.field_5812, place(null, stack, new class_2680(false, false, false)));
        player.method_31549().field_7477 = true;
        assertEquals(class_1269.field_5812, place(player, stack, class_2680.AIR));
        // The two placements without field_7477 use two of the four items, leaving 2. The one with
        // field_7477 set uses none, and three cans exist.
        assertEquals(2, stack.getCount());
        assertEquals(3, world.entities().size());
    }

    @Test
    void anEggFillsTheCanAndAnEmptyCanTakesTheEggColour() {
        ColorCanEntity can = can(RED, 0, 3);
        class_1799 eggs = new class_1799(class_1802.field_8803, 2);
        // An egg on an empty can sets BASE_EGG_COLOR, fills it to 5 and restarts the mix count at
        // 1, using one egg and playing one sound. The now-full can refuses the next egg with
        // field_5811.
        assertEquals(class_1269.field_21466, use(can, eggs));
        assertEquals(List.of(ColorCanEntity.BASE_EGG_COLOR, 5, 1), List.of(can.getColor(), can.getLevel(), can.getMixCount()));
        assertEquals(1, eggs.getCount());
        assertEquals(1, world.sounds.size());
        assertEquals(class_1269.field_5811, use(can, eggs));

        // A part-filled can is topped up to 5 but keeps RED and its mix count of 3.
        ColorCanEntity partial = can(RED, 2, 3);
        use(partial, eggs);
        assertEquals(List.of(RED, 5, 3), List.of(partial.getColor(), partial.getLevel(), partial.getMixCount()));
    }

    @Test
    void aDyeMixesIntoAFilledCan() {
        ColorCanEntity can = can(RED, 3, 1);
        class_1799 dye = new class_1799(class_1802.BLUE_DYE, 2);
        assertEquals(class_1269.field_21466, use(can, dye));
        // Blue dye, 0x3C44AA, is mixed at weight 1 against the can's mix count of 1. The count
        // rises to 2 and one dye is used.
        assertEquals(ColorCanEntity.mixColors(RED, 1, 0x3C44AA, 1), can.getColor());
        assertEquals(2, can.getMixCount());
        assertEquals(1, dye.getCount());

        ColorCanEntity empty = can(RED, 0, 0);
        // An empty can refuses dye, keeping both the dye and RED.
        assertEquals(class_1269.field_5811, use(empty, dye));
        assertEquals(1, dye.getCount());
        assertEquals(RED, empty.getColor());
    }

    @Test
    void theCansWeightIsCappedAfterManyDyes() {
        // Level-5 cans with mix counts 3, 4 and 10 each take one blue dye.
        ColorCanEntity three = can(RED, 5, 3), four = can(RED, 5, 4), ten = can(RED, 5, 10);
        for (ColorCanEntity can : List.of(three, four, ten)) use(can, new class_1799(class_1802.BLUE_DYE));
        // Counts 4 and 10 give the same colour, so the can's weight stops at 4, yet the count
        // itself still rises to 11.
        assertEquals(four.getColor(), ten.getColor());
        assertNotEquals(three.getColor(), four.getColor());
        assertEquals(11, ten.getMixCount());
    }

    @Test
    void aCanColoursABrushAndSometimesLosesALevel() {
        ColorCanEntity can = can(0x3366CC, 2, 2);
        class_1799 brush = new class_1799(PaintItems.FLAT_BRUSH);
        // A roll of 0.5 colours the brush and keeps level 2; with a roll of 0.1, each use drops a
        // level.
        randomGives(0.5f);
        assertEquals(class_1269.field_21466, use(can, brush));
        assertEquals(0x3366CC, brush.<class_9282>method_58694(class_9334.field_49644).comp_2384());
        assertEquals(2, can.getLevel());

        randomGives(0.1f);
        use(can, brush);
        use(can, brush);
        // Two low rolls empty the can, and an empty can resets to 0xFFFFFF with mix count 0.
        assertEquals(List.of(0xFFFFFF, 0, 0), List.of(can.getColor(), can.getLevel(), can.getMixCount()));
        class_1799 other = new class_1799(PaintItems.ROLLER_BRUSH);
        // An empty can returns field_5811 and leaves a new ROLLER_BRUSH with its own 0xA0522D.
        assertEquals(class_1269.field_5811, use(can, other));
        assertEquals(0xA0522D, other.<class_9282>method_58694(class_9334.field_49644).comp_2384());
    }

    @Test
    void pickingUpGivesTheCanAsAStackOrDropsItWhenTheInventoryIsFull() {
        ColorCanEntity can = can(0x3366CC, 4, 2);
        // With field_8037 held, the use puts a can stack with the same colour, level and mix count
        // in the first slot and removes the entity.
        assertEquals(class_1269.field_5812, use(can, class_1799.field_8037));
        class_1799 picked = player.method_31548().stacks.getFirst();
        assertEquals(List.of(0x3366CC, 4, 2), List.of(ColorCanItem.getColor(picked), ColorCanItem.getLevel(picked), ColorCanItem.getMixCount(picked)));
        assertTrue(can.method_31481());

        while (player.method_31548().method_7394(new class_1799(class_1802.field_8600))) ;
        use(can(RED, 1, 1), new class_1799(class_1802.field_8407));
        class_1542 drop = (class_1542) world.entities().getLast();
        assertEquals(RED, ColorCanItem.getColor(drop.getStack()));
    }

    @Test
    void aPlacedCanFallsAndRestsOnTheBlockBelow() {
        // Stone at (−1,0,0) has its top at y = 1, the floor that a can placed at y 2.5 lands on.
        world.setBlock(new class_2338(-1, 0, 0), class_2680.STONE);
        ColorCanEntity can = can(RED, 1, 1);
        server.tick();
        // After one tick the can has moved below 2.5; after 40 more it rests at y 1.0, with
        // field_1351 of method_18798 at 0.0.
        assertTrue(can.method_23318() < 2.5);
        for (int tick = 0; tick < 40; tick++) server.tick();
        assertEquals(1.0, can.method_23318());
        assertEquals(0.0, can.method_18798().field_1351);
    }

    @Test
    void savingAndLoadingKeepsThePaintWithinTheClamps() {
        ColorCanEntity can = can(0x3366CC, 4, 2);
        class_11372 saved = new class_11372();
        can.write(saved);
        ColorCanEntity loaded = PaintEntities.COLOR_CAN.create(world);
        loaded.read(new class_11368(saved.data));
        assertEquals(List.of(0x3366CC, 4, 2), List.of(loaded.getColor(), loaded.getLevel(), loaded.getMixCount()));

        // Out-of-range saved values are clamped on read: level 9 becomes 5 and mix_count −3
        // becomes 0.
        saved.method_71465("level", 9);
        saved.method_71465("mix_count", -3);
        loaded.read(new class_11368(saved.data));
        assertEquals(List.of(5, 0), List.of(loaded.getLevel(), loaded.getMixCount()));
    }

    @Test
    void levelsAreClampedOnTheEntityAndTheStack() {
        ColorCanEntity can = can(RED, 1, 1);
        // setLevel clamps to the range 0 to 5.
        can.setLevel(7);
        assertEquals(5, can.getLevel());
        can.setLevel(-1);
        assertEquals(0, can.getLevel());
        // create clamps before writing, so the field_49637 float is 5.0 rather than 9.0; a
        // negative level and mix count both give 0.
        class_1799 stack = ColorCanItem.create(RED, 9, -2);
        assertEquals(5, ColorCanItem.getLevel(stack));
        assertEquals(List.of(5.0f), stack.<class_9280>method_58694(class_9334.field_49637).floats());
        class_1799 below = ColorCanItem.create(RED, -4, -2);
        assertEquals(List.of(0, 0), List.of(ColorCanItem.getLevel(below), ColorCanItem.getMixCount(below)));
    }

    @Test
    void mixColorsKeepsTheBrightnessAndSurvivesBlack() {
        // Equal weights of pure red and pure blue give 0xFF00FF, whereas a plain per-channel
        // average would give about 0x80 in red and blue, so brightness is kept.
        assertEquals(0xFF00FF, ColorCanEntity.mixColors(0xFF0000, 1, 0x0000FF, 1));
        // Mixing black with black returns 0 without failing.
        assertEquals(0, ColorCanEntity.mixColors(0, 1, 0, 1));
        // A weight of 0 gives the same result as a weight of 1.
        assertEquals(ColorCanEntity.mixColors(RED, 1, 0x3C44AA, 1), ColorCanEntity.mixColors(RED, 0, 0x3C44AA, 1));
    }

    @Test
    void theTooltipShowsTheLevelAsTintedCans() {
        class_1799 stack = ColorCanItem.create(0x3366CC, 3, 1);
        class_5684 tooltip = TooltipComponentCallback.EVENT.invoker().getComponent(stack.method_7909().method_32346(stack).orElseThrow());
        // Level 3 gives a 90 × 18 component: five slots of 18 pixels each.
        assertEquals(List.of(90, 18), List.of(tooltip.method_32664(new class_327()), tooltip.method_32661(new class_327())));
        class_332 context = new class_332();
        tooltip.method_32666(new class_327(), 10, 20, 90, 18, context);

        // Drawn at (10, 20), there are five untinted sprites (colour −1) at x 10, 28, 46, 64 and
        // 82. Over them are three sprites tinted 0xFF3366CC, the can's colour with full alpha, one
        // per level.
        assertEquals(8, context.sprites.size());
        assertEquals(List.of(10, 28, 46, 64, 82), context.sprites.stream().filter(s -> s.color() == -1).map(class_332.Sprite::x).toList());
        assertEquals(List.of(10, 28, 46), context.sprites.stream().filter(s -> s.color() == 0xFF3366CC).map(class_332.Sprite::x).toList());
        for (class_332.Sprite sprite : context.sprites) {
            // Every sprite id must have a PNG under the mod's gui sprites folder.
            assertNotNull(getClass().getResource("/assets/paint/textures/gui/sprites/" + sprite.id().path() + ".png"));
        }
    }
}
