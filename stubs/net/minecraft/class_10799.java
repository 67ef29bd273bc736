// Stand-in for the host (Minecraft), not the game's code: the render pipelines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    public static final RenderPipeline.Snippet field_56856 = new RenderPipeline.Snippet("matrices_snippet");
    public static final RenderPipeline.Snippet field_56848 = new RenderPipeline.Snippet("fog_snippet");
    public static final RenderPipeline field_56883 = RenderPipeline.builder().withLocation("pipeline/gui_textured").build();

    /** The stand-in compiles no shaders: registering a pipeline gives it back as it is. */
    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        return pipeline;
    }
}
