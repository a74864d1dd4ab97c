// Stand-in of the game's living entity: health, effects, hands, the item in use, damage, death and knock-back.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import org.jspecify.annotations.*;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = getMaxHealth();
    private boolean dead;
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    public boolean swinging;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    /**
     * This stub fixes the value at 20; the game reads it from the max-health attribute.
     */
    public float getMaxHealth() { return 20.0F; }
    public void setHealth(float health) { this.health = health; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }

    public boolean addEffect(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.getEffect());
        if (old != null && !e.betterThan(old)) return false;
        effects.put(e.getEffect(), e);
        return true;
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }

    public ItemStack getMainHandItem() { return mainHand; }
    protected void setMainHandItem(ItemStack stack) { mainHand = stack; }
    public ItemStack getOffhandItem() { return offHand; }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) setMainHandItem(stack);
        else offHand = stack;
    }

    public ItemStack getProjectile(ItemStack weapon) { return ItemStack.EMPTY; }

    public boolean hasInfiniteMaterials() { return false; }

    /**
     * No use-item events are posted here; NeoForge fires start, tick, stop and finish events that
     * can cancel or alter use.
     */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }

    public void updateUsingItem() {
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItemRemaining--;
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (useItemRemaining <= 0 && isUsingItem()) completeUsingItem();
    }

    protected void completeUsingItem() {
        ItemStack used = useItem;
        InteractionHand hand = usedHand;
        ItemStack result = used.finishUsingItem(level(), this);
        stopUsingItem();
        if (result != used) setItemInHand(hand, result);
    }

    public boolean releaseUsingItem() {
        boolean r = isUsingItem() && useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        stopUsingItem();
        return r;
    }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

    public @Nullable ItemStack getItemBlockingWith() { return isUsingItem() && useItem.has(DataComponents.BLOCKS_ATTACKS) ? useItem : null; }

    /**
     * The event amount comes straight off health here, with no armour, absorption or
     * invulnerability frames as the game applies.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled() || event.getAmount() <= 0) return false;
        health -= event.getAmount();
        if (health <= 0) die(source);
        return true;
    }

    /**
     * The drops list starts empty and the death event comes last and cannot cancel; NeoForge posts
     * that event first, where a cancel stops the death.
     */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        health = Math.min(health, 0);
        LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, new ArrayList<>(), true));
        if (!event.isCanceled()) event.getDrops().forEach(level()::addFreshEntity);
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }

    /**
     * This stub always adds upward motion; the game does so only on the ground and first scales
     * strength by knock-back resistance.
     */
    public void knockback(double strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, ratioX, ratioZ));
        if (event.isCanceled() || event.getStrength() <= 0) return;
        Vec3 push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).normalize().scale(event.getStrength());
        Vec3 old = getDeltaMovement();
        setDeltaMovement(new Vec3(old.x / 2 - push.x, Math.min(0.4, old.y / 2 + event.getStrength()), old.z / 2 - push.z));
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> !e.tick());
        updateUsingItem();
    }
}
