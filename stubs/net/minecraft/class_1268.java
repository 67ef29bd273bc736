// Stand-in for the host (Minecraft), not the game's code: a hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND
}
