// Stand-in of the loader's mod-bus event registering client item extensions.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items)
            if (ITEMS.putIfAbsent(item, extensions) != null) throw new IllegalStateException("Item already has client extensions: " + item);
    }
}
