// Stand-in for the host (Minecraft), not the game's code: the tooltip type.
package net.minecraft;

public interface class_1836 {
}
