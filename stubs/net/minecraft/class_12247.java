// Stand-in for the host (Minecraft), not the game's code: the setup of a render layer.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record class_12247(RenderPipeline pipeline) {
    public static Builder method_75927(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static class Builder {
        private final RenderPipeline pipeline;

        Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder method_75928() {
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247(pipeline);
        }
    }
}
