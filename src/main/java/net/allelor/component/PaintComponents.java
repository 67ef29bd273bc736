/*
 * Registers two integer component types, paint:mix_count and paint:level, each using Codec.INT
 * plus a second codec from class_9135. Both registrations run when the class initializes its
 * static fields. Calling the empty register() is enough to trigger that initialization.
 */
package net.allelor.component;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class PaintComponents {

    public static final class_9331<Integer> MIX_COUNT = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("paint", "mix_count"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550)
                    .method_57880());

    public static final class_9331<Integer> LEVEL = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("paint", "level"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550)
                    .method_57880());
    public static void register() {}
}
