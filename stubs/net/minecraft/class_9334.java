// Stand-in for the host (Minecraft), not the game's code: the game's data component types.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9282> field_49644 = register("dyed_color");
    public static final class_9331<class_9279> field_49628 = register("custom_data");
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_2561> field_49632 = register("item_name");
    public static final class_9331<class_9280> field_49637 = register("custom_model_data");
    public static final class_9331<class_10712> field_56400 = register("tooltip_display");

    /**
     * Types here get no codec, so codec() gives null; Minecraft's carry codecs for saving.
     */
    private static <T> class_9331<T> register(String path) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(path),
                class_9331.<T>method_57873().method_57880());
    }
}
