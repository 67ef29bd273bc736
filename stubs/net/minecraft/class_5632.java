// Stand-in for the host (Minecraft), not the game's code: tooltip data (a marker).
package net.minecraft;

public interface class_5632 {
}
