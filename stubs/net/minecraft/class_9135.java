// Stand-in for the host (Minecraft), not the game's code: the packet codecs of plain values.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Integer> field_48550 =
            class_9139.method_56438((value, buf) -> buf.method_53002(value), class_2540::readInt);
}
