// Stand-in for the host (Minecraft), not the game's code: a movement type.
package net.minecraft;

public enum class_1313 {
    field_6308
}
