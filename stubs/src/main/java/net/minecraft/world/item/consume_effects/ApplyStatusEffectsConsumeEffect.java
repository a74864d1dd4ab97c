// Stand-in of the game's consume effect that gives status effects (each with the given probability).
package net.minecraft.world.item.consume_effects;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) implements ConsumeEffect {
    public ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects) { this(effects, 1.0F); }

    public ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) { this(List.of(effect)); }

    @Override
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        // Rolls the level's random source, unlike the game, which rolls the consuming entity's
        // random.
        if (level.getRandom().nextFloat() >= probability) return false;
        boolean any = false;
        for (MobEffectInstance e : effects) any |= entity.addEffect(new MobEffectInstance(e));
        return any;
    }
}
