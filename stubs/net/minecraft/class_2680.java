// Stand-in for the host (Minecraft), not the game's code: a block state: air, replaceable, or with a collision shape.
package net.minecraft;

public record class_2680(boolean air, boolean replaceable, boolean collides) {
    public static final class_2680 AIR = new class_2680(true, true, false);
    public static final class_2680 STONE = new class_2680(false, false, true);

    public boolean method_26215() {
        return air;
    }

    public boolean method_45474() {
        return replaceable;
    }

    public Shape method_26220(class_1937 world, class_2338 pos) {
        return new Shape(!collides);
    }

    public record Shape(boolean method_1110) {
    }
}
