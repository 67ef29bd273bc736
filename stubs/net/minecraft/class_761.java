// Stand-in for the host (Minecraft), not the game's code: the world renderer's light lookup; the stand-in has no lighting, so every block is fully lit.
package net.minecraft;

public class class_761 {
    public static final int FULL_LIGHT = 0xF000F0;

    public static int method_23794(class_1937 world, class_2338 pos) {
        return FULL_LIGHT;
    }
}
