// Stand-in for the host (Minecraft), not the game's code: an entity spawn group.
package net.minecraft;

public enum class_1311 {
    field_17715
}
