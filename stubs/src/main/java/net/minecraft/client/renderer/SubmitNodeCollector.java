// Stand-in of the game's render submission collector (models handed over for drawing, by order).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.*;
import org.jspecify.annotations.Nullable;

/**
 * Only ordering and two model submissions are declared; the game's collector has many more submit
 * methods.
 */
public interface SubmitNodeCollector {
    SubmitNodeCollector order(int order);

    <S> void submitModel(Model<? super S> model, S state, PoseStack pose, int lightCoords, int overlayCoords,
                         int tintColor, SpriteId sprite, SpriteGetter sprites, int outlineColor,
                         @Nullable Object crumblingOverlay);

    <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType renderType, int lightCoords,
                         int overlayCoords, int tintColor, @Nullable TextureAtlasSprite sprite, int outlineColor,
                         @Nullable Object crumblingOverlay);
}
