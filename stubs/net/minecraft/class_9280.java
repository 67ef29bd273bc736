// Stand-in for the host (Minecraft), not the game's code: the custom model data component.
package net.minecraft;

import java.util.List;

public record class_9280(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
}
