// Stand-in for the host (Minecraft), not the game's code: an item display context.
package net.minecraft;

public enum class_811 {
    field_4319
}
