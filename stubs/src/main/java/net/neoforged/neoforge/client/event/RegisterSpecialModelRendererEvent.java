// Stand-in of the loader's mod-bus event registering special item model renderer types.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;
import net.minecraft.client.renderer.special.*;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpecialModelRendererEvent extends Event implements IModBusEvent {
    public void register(Identifier id, MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec) {
        if (SpecialModelRenderers.ID_MAPPER.putIfAbsent(id, codec) != null)
            throw new IllegalStateException("Duplicate special model renderer " + id);
    }
}
