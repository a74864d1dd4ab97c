// Stand-in of the game's baked entity model layers.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<ModelPart>> layers = new HashMap<>();

    public static EntityModelSet vanilla() {
        EntityModelSet set = new EntityModelSet();
        // Only the shield layer exists here, so any other layer fails in bakeLayer.
        set.layers.put(ModelLayers.SHIELD, () -> new ModelPart(List.of(), Map.of(
            "plate", new ModelPart(List.of(new ModelPart.Cube(-6, -10, -2, 6, 10, -1)), Map.of()),
            "handle", new ModelPart(List.of(new ModelPart.Cube(-1, -3, -1, 1, 3, 3)), Map.of()))));
        return set;
    }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<ModelPart> def = layers.get(layer);
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.get();
    }
}
