// Stand-in for the host (Minecraft), not the game's code: the game's sound events that the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14809 = class_3414.method_47908(class_2960.method_60656("entity.painting.break"));
    public static final class_3414 field_14875 = class_3414.method_47908(class_2960.method_60656("entity.painting.place"));
    public static final class_3414 field_15109 = class_3414.method_47908(class_2960.method_60656("item.fill"));
}
