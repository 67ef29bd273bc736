// Stand-in for the host (Minecraft), not the game's code: ingredient placement.
package net.minecraft;

public final class class_9887 {
    public static final class_9887 field_52597 = new class_9887();
}
