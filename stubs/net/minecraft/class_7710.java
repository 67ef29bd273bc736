// Stand-in for the host (Minecraft), not the game's code: a crafting recipe category.
package net.minecraft;

public enum class_7710 {
    MISC
}
