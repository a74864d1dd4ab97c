// Stand-in of the game's player: inventory, game mode flags, hunger, overlay messages, stats, ammo and its tick.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
import org.jspecify.annotations.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private boolean creative, spectator;
    public final List<Component> overlayMessages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new LinkedHashMap<>();

    public Player(Level level) { super(EntityTypes.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }

    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public boolean isSpectator() { return spectator; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; }
    @Override public boolean hasInfiniteMaterials() { return creative; }

    @Override public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }
    @Override protected void setMainHandItem(ItemStack stack) { inventory.setItem(inventory.selected, stack); }

    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public boolean canEat(boolean alwaysEdible) { return alwaysEdible || creative || foodData.needsFood(); }

    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
    }

    /**
     * No break event is posted and no experience drops here, and mineBlock runs even in creative,
     * which the game skips.
     */
    public boolean mine(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        if (state.isAir() || state.getDestroySpeed(level(), pos) < 0) return false;
        ItemStack tool = getMainHandItem();
        boolean drops = !isCreative() && state.canHarvestBlock(level(), pos, this);
        ItemStack used = tool.copy();
        level().setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        tool.getItem().mineBlock(tool, level(), state, pos, this);
        if (drops) Block.dropResources(state, level(), pos, null, this, used);
        return true;
    }

    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem w)) return ItemStack.EMPTY;
        Predicate<ItemStack> held = w.getSupportedHeldProjectiles();
        if (held.test(getOffhandItem())) return getOffhandItem();
        if (held.test(getMainHandItem())) return getMainHandItem();
        Predicate<ItemStack> all = w.getAllSupportedProjectiles();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (all.test(inventory.getItem(i))) return inventory.getItem(i);
        }
        return hasInfiniteMaterials() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }

    /**
     * throwRandomly is ignored and the entity gets no motion; the game tosses the item forward or
     * at random.
     */
    public @Nullable ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        e.setPickUpDelay(40);
        level().addFreshEntity(e);
        return e;
    }

    @Override
    public void tick() { super.tick(); NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
}
