// Stand-in of the game's render types.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
    private static final RenderType ENTITY_GLINT = new RenderType("entity_glint", Identifier.withDefaultNamespace("textures/misc/enchanted_glint_item.png"));

    public static RenderType entityGlint() { return ENTITY_GLINT; }

    /**
     * Only a name and texture, no drawing state.
     */
    public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }

    private RenderTypes() {}
}
