// Stand-in host's collector: keeps every submitted model with its order, render type and sprite.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.*;
import org.jspecify.annotations.Nullable;

public class SubmitNodeRecorder implements SubmitNodeCollector {
    public record Submit(int order, Model<?> model, Object state, RenderType renderType,
                         @Nullable TextureAtlasSprite sprite, int light, int overlay, int tint, int outline) {}

    public final List<Submit> submits;
    private final int order;

    public SubmitNodeRecorder() { this(new ArrayList<>(), 0); }

    private SubmitNodeRecorder(List<Submit> submits, int order) {
        this.submits = submits;
        this.order = order;
    }

    /**
     * The new recorder shares the same list, so submissions from every order end up in one list.
     */
    @Override public SubmitNodeCollector order(int order) { return new SubmitNodeRecorder(submits, order); }

    /**
     * Both overloads drop the pose and the crumbling overlay, so transforms applied before
     * submitting are never recorded.
     */
    @Override public <S> void submitModel(Model<? super S> model, S state, PoseStack pose, int light, int overlay,
                                          int tint, SpriteId sprite, SpriteGetter sprites, int outline, @Nullable Object crumbling) {
        submits.add(new Submit(order, model, state, RenderTypes.entityCutout(sprite.atlasLocation()), sprites.get(sprite),
            light, overlay, tint, outline));
    }

    @Override public <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType renderType,
                                          int light, int overlay, int tint, @Nullable TextureAtlasSprite sprite,
                                          int outline, @Nullable Object crumbling) {
        submits.add(new Submit(order, model, state, renderType, sprite, light, overlay, tint, outline));
    }
}
