// Stand-in of the game's built-in registries; each fills with the vanilla entries on first lookup.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/**
 * Not frozen or validated here; the game freezes and checks its built-in registries when it
 * bootstraps them.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, () -> Blocks.AIR);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, () -> Items.AIR);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE =
            new Registry<>(Registries.DATA_COMPONENT_TYPE, () -> { DataComponents.bootstrap(); return null; });
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB, null);
    public static final Registry<MobEffect> MOB_EFFECT =
            new Registry<>(Registries.MOB_EFFECT, () -> { MobEffects.NIGHT_VISION.value(); return null; });
    public static final Registry<SoundEvent> SOUND_EVENT =
            new Registry<>(Registries.SOUND_EVENT, () -> { SoundEvents.bootstrap(); return null; });

    private BuiltInRegistries() {}

    public static void init() {}

    public static void bootstrap() {
        BLOCK.keySet();
        ITEM.keySet();
        DATA_COMPONENT_TYPE.keySet();
        MOB_EFFECT.keySet();
        SOUND_EVENT.keySet();
    }
}
