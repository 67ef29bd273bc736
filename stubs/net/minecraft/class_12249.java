// Stand-in for the host (Minecraft), not the game's code: the stock render layers.
package net.minecraft;

public class class_12249 {
    private static final class_1921 STOCK = new class_1921("stock", null);

    public static class_1921 method_75999() {
        return STOCK;
    }
}
