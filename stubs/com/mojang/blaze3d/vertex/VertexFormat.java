// Stand-in for the host (blaze3d), not its code: a vertex format and its draw modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum class_5596 {
        field_27382
    }
}
