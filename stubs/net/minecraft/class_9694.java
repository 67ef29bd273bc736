// Stand-in for the host (Minecraft), not the game's code: a crafting input: the grid trimmed to its filled slots, as the game does.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9694 implements class_9695 {
    private final int width, height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /** grid holds width * height stacks, row by row. */
    public static class_9694 trimmed(int width, int height, List<class_1799> grid) {
        int minX = width, minY = height, maxX = -1, maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (grid.get(y * width + x).method_7960()) continue;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
            }
        }
        List<class_1799> used = new ArrayList<>();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) used.add(grid.get(y * width + x));
        }
        return maxX < 0 ? new class_9694(0, 0, used) : new class_9694(maxX - minX + 1, maxY - minY + 1, used);
    }

    public int method_59991() {
        return width;
    }

    public int method_59992() {
        return height;
    }

    public class_1799 method_59985(int x, int y) {
        return stacks.get(y * width + x);
    }
}
