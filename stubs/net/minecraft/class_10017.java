// Stand-in for the host (Minecraft), not the game's code: the render state of an entity.
package net.minecraft;

public class class_10017 {
    public double x, y, z;
}
