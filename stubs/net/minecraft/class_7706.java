// Stand-in for the host (Minecraft), not the game's code: the creative tabs.
package net.minecraft;

public class class_7706 {
    public static final class_5321<Object> field_40197 =
            new class_5321<>(class_2960.method_60656("item_group"), class_2960.method_60656("tools"));
}
