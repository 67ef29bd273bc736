// Stand-in for the host (Minecraft), not the game's code: a draw context that records the gui sprites drawn.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Sprite> sprites = new ArrayList<>();

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_52707(pipeline, sprite, x, y, width, height, -1);
    }

    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        sprites.add(new Sprite(sprite, x, y, width, height, color));
    }

    public record Sprite(class_2960 id, int x, int y, int width, int height, int color) {
    }
}
