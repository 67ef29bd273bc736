// Stand-in for the host (Minecraft), not the game's code: the text renderer.
package net.minecraft;

public class class_327 {
}
