// Stand-in of the game's equipment asset keys.
package net.minecraft.world.item.equipment;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Lacks the game's per-material asset keys.
 */
public final class EquipmentAssets {
    public static final ResourceKey<? extends Registry<EquipmentAsset>> ROOT_ID = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset"));

    private EquipmentAssets() {}
}
