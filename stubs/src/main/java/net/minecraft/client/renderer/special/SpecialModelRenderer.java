// Stand-in of the game's special (code-drawn) item model renderer.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import java.util.function.Consumer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

public interface SpecialModelRenderer<T> {
    @Nullable T extractArgument(ItemStack stack);

    void submit(@Nullable T argument, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
                int overlayCoords, boolean hasFoil, int outlineColor);

    void getExtents(Consumer<Vector3fc> output);

    interface Unbaked<T> {
        MapCodec<? extends Unbaked<T>> type();

        @Nullable SpecialModelRenderer<T> bake(BakingContext context);

        record BakingContext(EntityModelSet entityModelSet, SpriteGetter sprites) {
            /**
             * plain exists only in this stub, and its PLAIN sprites mirror the sprite id instead
             * of coming from a stitched atlas.
             */
            public static BakingContext plain() { return new BakingContext(EntityModelSet.vanilla(), SpriteGetter.PLAIN); }
        }
    }
}
