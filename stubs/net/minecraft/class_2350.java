// Stand-in for the host (Minecraft), not the game's code: a direction.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, "down"), field_11036(0, 1, 0, "up"), field_11043(0, 0, -1, "north"),
    field_11035(0, 0, 1, "south"), field_11039(-1, 0, 0, "west"), field_11034(1, 0, 0, "east");

    private final int x, y, z;
    private final String name;

    class_2350(int x, int y, int z, String name) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
    }

    public int method_10148() {
        return x;
    }

    public int offsetY() {
        return y;
    }

    public int method_10165() {
        return z;
    }

    public String method_10151() {
        return name;
    }

    public static class_2350 method_10168(String name) {
        for (class_2350 direction : values()) {
            if (direction.name.equals(name)) return direction;
        }
        return null;
    }
}
