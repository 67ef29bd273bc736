// Stand-in for the host (Minecraft), not the game's code: the camera's render state.
package net.minecraft;

public class class_12075 {
}
