// Stand-in for the host (blaze3d), not its code: a render pipeline, known by its location.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

public record RenderPipeline(String location) {
    public static Builder builder(Snippet... snippets) {
        return new Builder();
    }

    public record Snippet(String name) {
    }

    public static class Builder {
        private String location;

        public Builder withLocation(String location) {
            this.location = location;
            return this;
        }

        /**
         * These setters drop their argument in this stub, unlike blaze3d; build keeps only the
         * location.
         */
        public Builder withVertexShader(String shader) {
            return this;
        }

        public Builder withFragmentShader(String shader) {
            return this;
        }

        public Builder withSampler(String sampler) {
            return this;
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
            return this;
        }

        public Builder withCull(boolean cull) {
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(location);
        }
    }
}
