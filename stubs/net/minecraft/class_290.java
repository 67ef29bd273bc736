// Stand-in for the host (Minecraft), not the game's code: the vertex formats.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public class class_290 {
    public static final VertexFormat field_21468 = new VertexFormat();
}
