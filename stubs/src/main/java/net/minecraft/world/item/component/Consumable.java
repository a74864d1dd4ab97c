// Stand-in of the game's consumable component: how long eating takes and the effects on finishing.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.consume_effects.*;
import net.minecraft.world.level.*;

public record Consumable(float consumeSeconds, List<ConsumeEffect> onConsumeEffects) {
    public static Builder builder() { return new Builder(); }

    public int consumeTicks() { return (int) (consumeSeconds * 20.0F); }

    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (!level.isClientSide()) {
            // Food comes from the item's properties here, not from the stack's food component as
            // in the game, and no sound or stats follow.
            FoodProperties food = stack.getItem().food();
            if (food != null && entity instanceof Player player) player.getFoodData().eat(food);
            for (ConsumeEffect e : onConsumeEffects) e.apply(level, stack, entity);
        }
        if (!entity.hasInfiniteMaterials()) stack.shrink(1);
        return stack;
    }

    public static class Builder {
        private float consumeSeconds = 1.6F;
        private final List<ConsumeEffect> effects = new ArrayList<>();

        public Builder consumeSeconds(float seconds) { consumeSeconds = seconds; return this; }

        public Builder onConsume(ConsumeEffect effect) { effects.add(effect); return this; }

        public Consumable build() { return new Consumable(consumeSeconds, List.copyOf(effects)); }
    }
}
