// Stand-in of the game's vanilla items (the few the mod and its guide name, plus an item per vanilla block).
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item ARROW = register("arrow", ArrowItem::new, new Item.Properties());
    public static final Item FIREWORK_ROCKET = register("firework_rocket", Item::new, new Item.Properties());
    public static final Item EMERALD = register("emerald", Item::new, new Item.Properties());
    public static final Item AMETHYST_SHARD = register("amethyst_shard", Item::new, new Item.Properties());

    static {
        // Every block except air gets a block item here; in the game, some blocks have none.
        for (Block b : Blocks.ALL) {
            if (b != Blocks.AIR) register(BuiltInRegistries.BLOCK.getKey(b).getPath(), p -> new BlockItem(b, p), new Item.Properties().useBlockDescriptionPrefix());
        }
    }

    private Items() {}

    private static <T extends Item> T register(String name, Function<Item.Properties, T> factory, Item.Properties p) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id, factory.apply(p.setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
