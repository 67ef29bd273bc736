// Stand-in for the host (Minecraft), not the game's code: a dye item and its dye colour.
package net.minecraft;

public class class_1769 extends class_1792 {
    private final Color color;

    public class_1769(Color color) {
        super(new class_1793());
        this.color = color;
    }

    public Color method_7802() {
        return color;
    }

    public enum Color {
        BLUE(0x3C44AA);

        private final int rgb;

        Color(int rgb) {
            this.rgb = rgb;
        }

        public int method_7787() {
            return rgb;
        }
    }
}
