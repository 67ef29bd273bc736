/*
 * Stores a picture on a stack as a compound of PixelW, PixelH and a Pixels int array in the
 * field_49628 component, and reads it back with 16 by 16 defaults. method_7884 refuses the
 * field_11036 and field_11033 faces and any face that already carries a CanvasPaintingEntity, then
 * spawns one from the stack's pixels, queues its syncToClients, plays a sound and uses up one
 * item. The tooltip shows the size in blocks of 16 pixels.
 */
package net.allelor.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.allelor.ServerTickScheduler;
import net.allelor.entity.CanvasPaintingEntity;

public class CanvasPaintingItem extends class_1792 {

    public CanvasPaintingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * When original is non-null, only its field_49631 and field_49632 components are carried over,
     * and only if present; pixels is stored as given.
     */
    public static class_1799 createWithPixels(int[] pixels, int pixelW, int pixelH, class_1799 original) {
        class_1799 stack = new class_1799(PaintItems.CANVAS_PAINTING_ITEM);
        class_2487 nbt = new class_2487();
        nbt.method_10569("PixelW", pixelW);
        nbt.method_10569("PixelH", pixelH);
        nbt.method_10539("Pixels", pixels);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        if (original != null) {
            if (original.method_57826(class_9334.field_49631)) {
                stack.method_57379(class_9334.field_49631, original.method_58694(class_9334.field_49631));
            }
            if (original.method_57826(class_9334.field_49632)) {
                stack.method_57379(class_9334.field_49632, original.method_58694(class_9334.field_49632));
            }
        }
        return stack;
    }

    /**
     * Returns {width, height} in pixels; a stack without field_49628 data, or missing a key,
     * reports 16 for that side.
     */
    public static int[] getPixelSize(class_1799 stack) {
        class_9279 nbt = stack.method_58694(class_9334.field_49628);
        if (nbt == null) return new int[]{16, 16};
        class_2487 compound = nbt.method_57461();
        int w = compound.method_68083("PixelW", 16);
        int h = compound.method_68083("PixelH", 16);
        return new int[]{w, h};
    }

    public static int[] getPixels(class_1799 stack) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        // Fallback is a zeroed 256-entry array, the 16 by 16 default size, also used when the
        // compound lacks Pixels; stored data keeps whatever length it was written with.
        if (data == null) return new int[256];
        class_2487 nbt = data.method_57461();
        return nbt.method_10561("Pixels").orElse(new int[256]);
    }

    public static int getPixelW(class_1799 stack) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        if (data == null) return 16;
        return data.method_57461().method_68083("PixelW", 16);
    }

    public static int getPixelH(class_1799 stack) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        if (data == null) return 16;
        return data.method_57461().method_68083("PixelH", 16);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // Placement happens only where method_8608 is false; the other side returns field_5812
        // without acting.
        if (world.method_8608()) return class_1269.field_5812;

        class_2338 pos = context.method_8037();
        class_2350 face = context.method_8038();

        // Faces field_11036 and field_11033 are refused with field_5814; only the remaining faces
        // take a canvas.
        if (face == class_2350.field_11036 || face == class_2350.field_11033) return class_1269.field_5814;

        int[] pixels = getPixels(context.method_8041());
        int pw = getPixelW(context.method_8041());
        int ph = getPixelH(context.method_8041());

        // Refuse if a painting already hangs on this face of the block
        var box = new class_238(pos).method_1014(2.0);
        // The search box is the block grown by 2 on every side, but the filter keeps only canvases
        // whose attached position and face both equal this click, so a canvas on another face of
        // the same block does not block placement.
        var nearby = world.method_8390(CanvasPaintingEntity.class, box,
                e -> e.getAttachedPos().equals(pos) && e.getAttachedFace() == face);
        if (!nearby.isEmpty()) {
            return class_1269.field_5814;
        }

        CanvasPaintingEntity canvas = CanvasPaintingEntity.create(world, pos, face, pixels, pw, ph);
        // The held stack is handed over before it is shrunk below.
        canvas.setSourceStack(context.method_8041());
        world.method_8649(canvas);

        // syncToClients is not called here but queued through ServerTickScheduler with a delay of
        // 1.
        ServerTickScheduler.schedule(1, canvas::syncToClients);

        world.method_43128(null, canvas.method_23317(), canvas.method_23318(), canvas.method_23321(),
                class_3417.field_14875,
                class_3419.field_15245, 1.0f, 1.0f);

        class_1657 player = context.method_8036();
        // Nothing is consumed when there is no player or method_68878 is true; ColorCanItem, by
        // contrast, shrinks the stack when the player is null.
        if (player != null && !player.method_68878()) {
            context.method_8041().method_7934(1);
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                              class_10712 tooltipDisplay,
                              Consumer<class_2561> textConsumer,
                              class_1836 type) {
        int[] size = getPixelSize(stack);
        // Integer division gives blocks of 16: 48 by 32 pixels shows 3x2, and a 20-pixel side
        // counts as 1.
        textConsumer.accept(class_2561.method_43470(size[0] / 16 + "x" + size[1] / 16));
    }
}
