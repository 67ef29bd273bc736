/*
 * Keeps a placed paint can as a world object with a fill level from 0 to MAX_LEVEL, a packed
 * 0xRRGGBB color and a mix count, all held in field_6011 under the LEVEL, COLOR and MIX_COUNT keys
 * and saved under matching names. method_5688 routes the held stack: the field_8803 item refills
 * the can, a class_1769 item blends its color in through mixColors, a stack carrying a field_49644
 * color is painted and may cost a level, and anything else picks the can up as a ColorCanItem with
 * the same three values. method_5773 applies gravity and drag until the can rests. State changes
 * and motion run only where the world's method_8608 is false.
 */
package net.allelor.entity;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.allelor.item.ColorCanItem;

/**
 * 涂料盒实体：放置后落地，右键收回
 */
public class ColorCanEntity extends class_1297 {

    /**
     * Integer key for the fill level, 0 by default in method_5693; setLevel clamps it to
     * 0..MAX_LEVEL, so 7 is stored as 5 and -1 as 0.
     */
    private static final class_2940<Integer> LEVEL =
        class_2945.method_12791(ColorCanEntity.class, class_2943.field_13327);

    /**
     * Packed 0xRRGGBB color, white (0xFFFFFF) by default and again whenever handlePaintItem
     * empties the can.
     */
    private static final class_2940<Integer> COLOR =
        class_2945.method_12791(ColorCanEntity.class, class_2943.field_13327);

    /**
     * Number of colors added so far; handleDye passes it, capped at MAX_MIX_WEIGHT, to mixColors
     * as the can's weight.
     */
    private static final class_2940<Integer> MIX_COUNT =
        class_2945.method_12791(ColorCanEntity.class, class_2943.field_13327);

    /**
     * Keep this equal to ColorCanItem.MAX_LEVEL: both setLevel methods clamp to their own limit,
     * and the level passes between them on every placement and pickup.
     */
    public static final int MAX_LEVEL = 5;
    public static final int BASE_EGG_COLOR = 0xFFF3B0;
    /**
     * A painted item costs one level when the random float from method_43057 falls below this
     * value.
     */
    public static final float PAINT_CONSUME_CHANCE = 0.15f;
    /**
     * Caps the can's weight in mixColors: with mix count 10 the can still counts 4 against the
     * dye's 1, so each dye moves the linear average a fifth of the way.
     */
    public static final int MAX_MIX_WEIGHT = 4;

    public ColorCanEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.method_5875(false);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(LEVEL, 0);
        builder.method_56912(COLOR, 0xFFFFFF);
        builder.method_56912(MIX_COUNT, 0);
    }

    public int getLevel() { return this.field_6011.method_12789(LEVEL); }
    public void setLevel(int l) { this.field_6011.method_12778(LEVEL, Math.clamp(l, 0, MAX_LEVEL)); }
    public int getColor() { return this.field_6011.method_12789(COLOR); }
    /**
     * No masking, so bits above 0xFFFFFF are stored as given; getColorR/G/B read only the low 24
     * bits, e.g. 0xFFF3B0 gives 255, 243 and 176.
     */
    public void setColor(int rgb) { this.field_6011.method_12778(COLOR, rgb); }
    public int getMixCount() { return this.field_6011.method_12789(MIX_COUNT); }
    public void setMixCount(int c) { this.field_6011.method_12778(MIX_COUNT, Math.max(0, c)); }

    public int getColorR() { return (getColor() >> 16) & 0xFF; }
    public int getColorG() { return (getColor() >> 8) & 0xFF; }
    public int getColorB() { return getColor() & 0xFF; }

    @Override
    protected class_238 method_65341(class_243 pos) {
        // Box is 0.5 wide and deep, centered on x and z, rising 0.5 from the given y, matching the
        // 0.5 by 0.5 size set in PaintEntities.COLOR_CAN.
        float half = 0.25f;
        float height = 0.5f;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                       pos.field_1352 + half, pos.field_1351 + height, pos.field_1350 + half);
    }

    @Override
    public boolean method_5863() { return true; }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Returns field_5811 as soon as method_31481 is true, before any branch can change the can
        // or hand out an item.
        if (this.method_31481()) return class_1269.field_5811;

        class_1799 held = player.method_5998(hand);

        if (!this.method_73183().method_8608()) {
            // Branch order decides stacks that pass more than one test: the field_8803 and
            // class_1769 checks run before the field_49644 check.
            if (held.method_31574(class_1802.field_8803)) {
                // A full can refuses the refill with field_5811; handleEgg repeats the same guard.
                if (this.getLevel() >= MAX_LEVEL) return class_1269.field_5811;
                handleEgg(player, held);
                return class_1269.field_21466;
            }

            // On an empty can handleDye returns false and the click yields field_5811 rather than
            // a pickup; the paint branch below behaves the same way.
            if (held.method_7909() instanceof class_1769 dyeItem) {
                if (handleDye(player, held, dyeItem)) return class_1269.field_21466;
                return class_1269.field_5811;
            }

            if (held.method_57826(class_9334.field_49644)) {
                if (handlePaintItem(held)) return class_1269.field_21466;
                return class_1269.field_5811;
            }

            // Any other stack, an empty hand included, picks the can up; the item carries color,
            // level and mix count, so ColorCanItem.method_7884 restores the same can when it is
            // placed again.
            class_1799 stack = ColorCanItem.create(this.getColor(), this.getLevel(), this.getMixCount());
            if (!player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
            }
            this.method_31472();
        }

        return class_1269.field_5812;
    }

    private boolean handlePaintItem(class_1799 itemStack) {
        if (this.getLevel() == 0) return false;
        // The held stack's color is overwritten on every call; only the level cost below depends
        // on chance.
        itemStack.method_57379(class_9334.field_49644, new class_9282(this.getColor()));
        if (this.method_73183().method_8409().method_43057() < PAINT_CONSUME_CHANCE) {
            this.setLevel(this.getLevel() - 1);
            // Emptying the can resets it to the default white, zero-mix state, so the next egg
            // refill starts from BASE_EGG_COLOR.
            if (this.getLevel() == 0) {
                this.setColor(0xFFFFFF);
                this.setMixCount(0);
            }
        }
        return true;
    }

    private void handleEgg(class_1657 player, class_1799 eggStack) {
        if (this.getLevel() >= MAX_LEVEL) return;
        // Only an empty can takes BASE_EGG_COLOR; a partly used can is just topped up, e.g. level
        // 2 with mix count 3 becomes level 5 with mix count 3 and keeps its color.
        boolean wasEmpty = this.getLevel() == 0;
        this.setLevel(MAX_LEVEL);
        if (wasEmpty) {
            this.setColor(BASE_EGG_COLOR);
            this.setMixCount(1);
        }
        this.method_5783(class_3417.field_15109, 1.0f, 1.0f);
        if (!player.method_31549().field_7477) eggStack.method_7934(1);
    }

    private boolean handleDye(class_1657 player, class_1799 dyeStack, class_1769 dyeItem) {
        if (this.getLevel() == 0) return false;

        int dyeColor = dyeItem.method_7802().method_7787();

        // A can with level above 0 but mix count 0, which a placed item can produce, still weighs
        // 1 because mixColors raises weights below 1.
        int effectiveWeight = Math.min(this.getMixCount(), MAX_MIX_WEIGHT);
        int mixed = mixColors(this.getColor(), effectiveWeight, dyeColor, 1);

        this.setColor(mixed);
        this.setMixCount(this.getMixCount() + 1);

        if (!player.method_31549().field_7477) {
            dyeStack.method_7934(1);
        }
        return true;
    }

    /**
     * Averages the channels by weight, then rescales so the brightest channel equals the weighted
     * average of both inputs' brightest channels, which a plain average would dim; e.g. 0xFFF3B0
     * and 0x0000FF at weights 1 and 1 average to (127, 121, 215), and scaling by 255/215 gives
     * (151, 144, 255), 0x9790FF.
     */
    public static int mixColors(int canColor, int canWeight, int dyeColor, int dyeWeight) {
        canWeight = Math.max(canWeight, 1);
        int totalWeight = canWeight + dyeWeight;

        // Only the low 24 bits of each input are read, so no alpha reaches the result.
        int r1 = (canColor >> 16) & 0xFF, g1 = (canColor >> 8) & 0xFF, b1 = canColor & 0xFF;
        int r2 = (dyeColor >> 16) & 0xFF, g2 = (dyeColor >> 8) & 0xFF, b2 = dyeColor & 0xFF;

        // Linear weighted average of each channel
        int r = (r1 * canWeight + r2 * dyeWeight) / totalWeight;
        int g = (g1 * canWeight + g2 * dyeWeight) / totalWeight;
        int b = (b1 * canWeight + b2 * dyeWeight) / totalWeight;

        // Preserve the weighted average of original elements' max brightness
        float maxCan = Math.max(r1, Math.max(g1, b1));
        float maxDye = Math.max(r2, Math.max(g2, b2));
        float targetMax = (maxCan * canWeight + maxDye * dyeWeight) / totalWeight;

        float currentMax = Math.max(r, Math.max(g, b));
        // An all-zero average skips scaling to avoid dividing by zero; 0x000001 and 0x000000 at
        // weights 1 and 1 average to black and stay black.
        if (currentMax > 0) {
            float scale = targetMax / currentMax;
            r = Math.round(r * scale);
            g = Math.round(g * scale);
            b = Math.round(b * scale);
        }

        // Keeps each channel in 0..255 so the shifts below cannot spill into a neighboring
        // channel.
        r = clamp255(r);
        g = clamp255(g);
        b = clamp255(b);

        return (r << 16) | (g << 8) | b;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_73183().method_8608()) return;

        class_243 vel = this.method_18798();
        // When method_24828 is true, upward speed is dropped and downward speed kept; otherwise
        // 0.08 is subtracted each call as gravity.
        double vy = this.method_24828() ? Math.min(vel.field_1351, 0) : vel.field_1351 - 0.08;
        this.method_18800(vel.field_1352, vy, vel.field_1350);
        this.method_5784(class_1313.field_6308, this.method_18798());

        class_243 afterMove = this.method_18798();
        double drag = 0.98;
        double nx = afterMove.field_1352 * drag;
        double ny = afterMove.field_1351 * drag;
        double nz = afterMove.field_1350 * drag;
        // Components under 0.003 in magnitude are zeroed so the can stops fully instead of
        // creeping; 0.0025 becomes 0 while 0.005 becomes 0.0049.
        if (Math.abs(nx) < 0.003) nx = 0;
        if (Math.abs(ny) < 0.003) ny = 0;
        if (Math.abs(nz) < 0.003) nz = 0;
        this.method_18800(nx, ny, nz);
    }

    private static int clamp255(int v) {
        return Math.max(0, Math.min(255, v));
    }

    @Override
    protected void method_5749(class_11368 view) {
        // Missing keys load as an empty white can; values go through the setters, so a stored
        // level of 9 loads as 5 and a negative mix count as 0.
        this.setLevel(view.method_71424("level", 0));
        this.setColor(view.method_71424("color", 0xFFFFFF));
        this.setMixCount(view.method_71424("mix_count", 0));
    }

    @Override
    protected void method_5652(class_11372 view) {
        // Key names must match those read in method_5749.
        view.method_71465("level", this.getLevel());
        view.method_71465("color", this.getColor());
        view.method_71465("mix_count", this.getMixCount());
    }
}
