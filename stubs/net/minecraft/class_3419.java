// Stand-in for the host (Minecraft), not the game's code: a sound category.
package net.minecraft;

public enum class_3419 {
    field_15245
}
