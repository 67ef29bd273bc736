/*
 * Item holding four fixed integers, left, top, down and right, set once at construction (all 0
 * through the short constructor) and exposed through getters; its method_7836 always returns
 * field_5811 without touching world or player.
 */
package net.allelor.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public class BrushItem extends class_1792 {
    private final int left, top, down, right;

    public BrushItem(class_1792.class_1793 settings) {
        this(settings, 0, 0, 0, 0);
    }

    public BrushItem(class_1792.class_1793 settings, int left, int top, int down, int right) {
        super(settings);
        this.left = left;
        this.top = top;
        this.down = down;
        this.right = right;
    }

    public int getLeft() { return left; }
    public int getTop() { return top; }
    public int getDown() { return down; }
    public int getRight() { return right; }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }
}
