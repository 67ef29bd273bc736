// Stand-in for the host (Minecraft), not the game's code: a key of tracked data.
package net.minecraft;

public record class_2940<T>(int id, class_2943<T> handler) {
}
