// Stand-in for the host (Minecraft), not the game's code: the game's items that the mod names, and dyes.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8803 = register("egg", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));
    public static final class_1769 BLUE_DYE = register("blue_dye", new class_1769(class_1769.Color.BLUE));

    private static <T extends class_1792> T register(String path, T item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item);
    }
}
