// Stand-in of the game's item stack: item, count, its own components, damage and enchantments.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import org.jspecify.annotations.*;

public final class ItemStack implements ItemInstance {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, true);
    private static final Object REMOVED = new Object();

    private final @Nullable Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
    /**
     * Enchantments sit in this separate map here; the game keeps them in a data component of the
     * stack.
     */
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
    private final boolean frozen;

    private ItemStack(@Nullable Item item, int count, boolean frozen) {
        this.item = item;
        this.count = count;
        this.frozen = frozen;
    }

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item == null ? null : item.asItem(), count, false); }

    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }

    @Override public Item getItem() { return isEmpty() ? Items.AIR : item; }
    @Override public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        // Changing EMPTY's count throws here; the game's EMPTY takes the value and still reads as
        // empty.
        if (frozen) throw new UnsupportedOperationException("EMPTY is immutable");
        this.count = count;
    }

    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { if (!isEmpty()) setCount(count - n); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public ItemStack split(int n) {
        int k = Math.min(n, getCount());
        ItemStack out = copyWithCount(k);
        shrink(k);
        return out;
    }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<T> type) {
        if (isEmpty()) return null;
        Object v = patch.containsKey(type) ? patch.get(type) : item.components().get(type);
        return v == REMOVED ? null : (T) v;
    }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
        if (frozen) throw new UnsupportedOperationException("EMPTY is immutable");
        T old = get(type);
        patch.put(type, value == null ? REMOVED : value);
        return old;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, n, false);
        c.patch.putAll(patch);
        c.enchantments.putAll(enchantments);
        return c;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.patch.equals(b.patch) && a.enchantments.equals(b.enchantments);
    }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public Component getHoverName() { return getItem().getName(this); }
    public boolean isFoil() { return getItem().isFoil(this); }

    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, damage)); }

    /**
     * The damage is applied as given here; the game first lets enchantments such as Unbreaking
     * reduce it and skips stacks with the unbreakable component.
     */
    public void hurtAndBreak(int amount, @Nullable LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || amount <= 0) return;
        if (entity != null && (entity.hasInfiniteMaterials() || entity.level().isClientSide())) return;
        int damage = getDamageValue() + amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            setDamageValue(0);
        } else {
            setDamageValue(damage);
        }
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        if (level > 0) enchantments.merge(enchantment, level, Math::max);
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    public Map<Holder<Enchantment>, Integer> getEnchantments() { return Collections.unmodifiableMap(enchantments); }
    public boolean isEnchanted() { return !enchantments.isEmpty(); }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }

    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
