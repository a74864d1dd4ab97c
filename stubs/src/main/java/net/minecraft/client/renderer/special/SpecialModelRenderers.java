// Stand-in of the game's special renderer type registry and the item model reader using it.
package net.minecraft.client.renderer.special;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.resources.Identifier;

public final class SpecialModelRenderers {
    public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> ID_MAPPER = new LinkedHashMap<>();

    public static SpecialModelRenderer.Unbaked<?> read(JsonObject json) {
        Identifier type = Identifier.parse(json.get("type").getAsString());
        MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec = ID_MAPPER.get(type);
        // An unknown type throws here, where the game's dispatch codec reports a decoding error
        // instead.
        if (codec == null) throw new IllegalArgumentException("Unknown special model type " + type);
        return codec.decode(json);
    }

    private SpecialModelRenderers() {}
}
