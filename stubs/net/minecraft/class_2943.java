// Stand-in for the host (Minecraft), not the game's code: a handler of tracked data.
package net.minecraft;

public final class class_2943<T> {
    public static final class_2943<Integer> field_13327 = new class_2943<>();
}
