// Stand-in for the host (Minecraft), not the game's code: a recipe input.
package net.minecraft;

public interface class_9695 {
}
