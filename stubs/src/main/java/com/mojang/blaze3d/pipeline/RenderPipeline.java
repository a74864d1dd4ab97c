// Stand-in of the renderer's pipeline descriptor: only its name.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
