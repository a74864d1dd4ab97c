// Stand-in of the game's item: the properties it was built with and the behaviour the mod overrides.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.item.equipment.trim.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import org.jspecify.annotations.*;

public class Item implements ItemLike {
    public static final Codec<Holder<Item>> CODEC = j -> {
        Identifier id = Identifier.CODEC.decode(j);
        return BuiltInRegistries.ITEM.get(id).orElseThrow(() -> new IllegalStateException("Unknown item: " + id));
    };
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Properties p;
    private Map<DataComponentType<?>, Object> components;
    private String descriptionId;

    public Item(Properties properties) { this.p = properties; }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    public synchronized Map<DataComponentType<?>, Object> components() {
        if (components == null) {
            Map<DataComponentType<?>, Object> m = new LinkedHashMap<>();
            m.put(DataComponents.MAX_STACK_SIZE, 64);
            m.putAll(p.components);
            p.delayed.forEach((t, f) -> m.put(t, f.apply(RegistryAccess.INSTANCE)));
            components = Collections.unmodifiableMap(m);
        }
        return components;
    }

    public Rarity rarity() { return p.rarity; }
    public boolean isFireResistant() { return p.fireResistant; }
    public @Nullable TagKey<Item> repairTag() { return p.repairable; }
    public @Nullable Tool tool() { return p.tool; }
    public @Nullable Armor armor() { return p.armor; }
    public @Nullable EquipmentSlot equipmentSlot() { return p.equipSlot; }
    public @Nullable FoodProperties food() { return p.food; }
    public @Nullable Consumable consumable() { return p.consumable; }
    public @Nullable ResourceKey<TrimMaterial> trimMaterial() { return p.trimMaterial; }

    public String getDescriptionId() {
        if (descriptionId == null) {
            Identifier id = p.id != null ? p.id.identifier() : BuiltInRegistries.ITEM.getKey(this);
            descriptionId = id == null ? "item.unregistered" : p.prefix + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public Holder<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }
    @Override public Item asItem() { return this; }

    /**
     * Unlike the game, which reads the consumable and equippable components of the stack and can
     * swap a swappable equippable item into its slot, this stub reads food and consumable from the
     * item's properties and never swaps equipment.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (p.consumable != null) {
            if (p.food != null && !player.canEat(p.food.canAlwaysEat())) return InteractionResult.FAIL;
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        if (stack.has(DataComponents.BLOCKS_ATTACKS)) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /**
     * The consume time comes from the item's properties here; the game takes it from the stack's
     * consumable component.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        if (p.consumable != null) return p.consumable.consumeTicks();
        return stack.has(DataComponents.BLOCKS_ATTACKS) ? 72000 : 0;
    }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return p.consumable != null ? p.consumable.onConsume(level, entity, stack) : stack;
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (p.tool == null) return false;
        if (!level.isClientSide() && state.getDestroySpeed(level, pos) != 0.0F) stack.hurtAndBreak(1, miner, EquipmentSlot.MAINHAND);
        return true;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        Tool t = p.tool;
        return t != null && t.mineable() != null && state.is(t.mineable()) && !state.is(t.material().incorrectBlocksForDrops());
    }

    public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}

    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) { return enchantment.value().isSupportedItem(stack); }

    public boolean canPerformAction(ItemInstance stack, ItemAbility ability) { return false; }

    @Override public String toString() {
        Identifier id = p.id != null ? p.id.identifier() : BuiltInRegistries.ITEM.getKey(this);
        return String.valueOf(id);
    }

    public record Tool(ToolMaterial material, @Nullable TagKey<Block> mineable, float attackDamage, float attackSpeed, float disableBlockingSeconds) {}

    public record Armor(ArmorMaterial material, ArmorType type) {}

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private final Map<DataComponentType<?>, Function<HolderLookup.Provider, ?>> delayed = new LinkedHashMap<>();
        private ResourceKey<Item> id;
        private String prefix = "item";
        /**
         * Rarity, fire resistance, enchantability and the repair tag are kept as plain fields
         * here, so they never show up among the item's components; the game's properties store
         * each of them as a data component.
         */
        private Rarity rarity = Rarity.COMMON;
        private boolean fireResistant, swappable = true;
        private int enchantable;
        private TagKey<Item> repairable;
        private Tool tool;
        private Armor armor;
        private float[] spear;
        private EquipmentSlot equipSlot;
        private FoodProperties food;
        private Consumable consumable;
        private ResourceKey<TrimMaterial> trimMaterial;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }

        public Properties useBlockDescriptionPrefix() { prefix = "block"; return this; }

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }

        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> value) {
            delayed.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }

        public Properties fireResistant() { fireResistant = true; return this; }

        public Properties enchantable(int value) { enchantable = value; return this; }

        public Properties repairable(TagKey<Item> tag) { repairable = tag; return this; }

        private Properties material(ToolMaterial m) { return durability(m.durability()).repairable(m.repairItems()).enchantable(m.enchantmentValue()); }

        public Properties tool(ToolMaterial m, @Nullable TagKey<Block> mineable, float attackDamage, float attackSpeed, float disableBlockingSeconds) {
            tool = new Tool(m, mineable, attackDamage, attackSpeed, disableBlockingSeconds);
            return material(m);
        }

        public Properties sword(ToolMaterial m, float attackDamage, float attackSpeed) { return tool(m, null, attackDamage, attackSpeed, 0); }

        public Properties pickaxe(ToolMaterial m, float attackDamage, float attackSpeed) {
            return tool(m, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed, 0);
        }

        public Properties spear(ToolMaterial m, float... stats) { spear = stats.clone(); return material(m); }

        public Properties humanoidArmor(ArmorMaterial m, ArmorType type) {
            armor = new Armor(m, type);
            equipSlot = type.slot();
            return durability(type.getDurability(m.durability())).repairable(m.repairIngredient()).enchantable(m.enchantmentValue());
        }

        public Properties horseArmor(ArmorMaterial m) {
            armor = new Armor(m, ArmorType.BODY);
            equipSlot = EquipmentSlot.BODY;
            return stacksTo(1);
        }

        public Properties equippableUnswappable(EquipmentSlot slot) {
            equipSlot = slot;
            swappable = false;
            return this;
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            this.food = food;
            this.consumable = consumable;
            return this;
        }

        public Properties trimMaterial(ResourceKey<TrimMaterial> material) { trimMaterial = material; return this; }
    }
}
