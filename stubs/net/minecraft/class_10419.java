// Stand-in for the host (Minecraft), not the game's code: the textures of a model.
package net.minecraft;

public class class_10419 {
}
