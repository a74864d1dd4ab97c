/*
 * Renders a shield item with the vanilla shield model but with a texture named in the item model.
 * Unbaked is decoded through MAP_CODEC from a textura field. Its bake method builds the shield
 * model from the entity model layer and pairs it with a sprite on the shield sheet. The baked
 * renderer reads nothing from the stack. It submits the model once normally, then a second time
 * with the glint render type when the stack has foil.
 */
package cl.mitalia.motherlode.cliente;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.equipment.ShieldModel;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/** Pinta el escudo como lo hace vanilla, pero con la textura indicada en el modelo. */
public class EscudoRenderer implements SpecialModelRenderer<Unit> {

    private final SpriteGetter sprites;
    private final ShieldModel modelo;
    private final SpriteId textura;

    public EscudoRenderer(SpriteGetter sprites, ShieldModel modelo, SpriteId textura) {
        this.sprites = sprites;
        this.modelo = modelo;
        this.textura = textura;
    }

    @Override
    public @Nullable Unit extractArgument(ItemStack stack) {
        // No per-stack argument is needed because the texture is fixed at bake time, so every
        // stack renders the same way.
        return Unit.INSTANCE;
    }

    @Override
    public void submit(@Nullable Unit argument, PoseStack poseStack, SubmitNodeCollector collector,
                       int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
        // A tint of -1 keeps the texture's own colours, and the sprite is resolved from textura
        // through the sprite getter.
        collector.submitModel(modelo, Unit.INSTANCE, poseStack, lightCoords, overlayCoords, -1,
            this.textura, this.sprites, outlineColor, null);
        if (hasFoil) {
            // The glint pass uses a later order than the base pass, so it draws over the shield.
            collector.order(1).submitModel(modelo, Unit.INSTANCE, poseStack, RenderTypes.entityGlint(),
                lightCoords, overlayCoords, -1, this.sprites.get(this.textura), 0, null);
        }
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // GUI extents come from the model geometry alone, using a fresh identity pose.
        this.modelo.root().getExtentsForGui(new PoseStack(), output);
    }

    public record Unbaked(Identifier textura) implements SpecialModelRenderer.Unbaked<Unit> {

        public static final MapCodec<Unbaked> MAP_CODEC =
            RecordCodecBuilder.mapCodec(i -> i.group(
                Identifier.CODEC.fieldOf("textura").forGetter(Unbaked::textura)
            ).apply(i, Unbaked::new));

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public EscudoRenderer bake(BakingContext context) {
            return new EscudoRenderer(context.sprites(),
                new ShieldModel(context.entityModelSet().bakeLayer(ModelLayers.SHIELD)),
                new SpriteId(Sheets.SHIELD_SHEET, this.textura));
        }
    }
}
