// Stand-in for the host (Minecraft), not the game's code: a recipe type.
package net.minecraft;

public interface class_3956<T> {
}
