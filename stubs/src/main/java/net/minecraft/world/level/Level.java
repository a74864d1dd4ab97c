// Stand-in of the game's level: block states in a map (air where unset), entities in a list, and recorded sounds and events.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

/**
 * Keeps sounds, level events and game events in public lists instead of sending them, unlike the
 * game's level.
 */
public class Level {
    public record PlayedSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public record LevelEvent(@Nullable Entity source, int type, BlockPos pos, int data) {}

    public record GameEventRecord(GameEvent event, Vec3 pos, GameEvent.Context context) {}

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }

    public RegistryAccess registryAccess() { Enchantments.bootstrap(); return RegistryAccess.INSTANCE; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores flags and always returns true, where the game returns false when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }


    public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, null, breaker, ItemStack.EMPTY);
        // Passes data 0 where the game passes the broken state's id.
        levelEvent(null, 2001, pos, 0);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) { return destroyBlock(pos, drop, null); }

    public boolean addFreshEntity(Entity entity) { entity.setLevel(this); return entities.add(entity); }


    /**
     * Returns every entity of the type, where the game's query takes an area.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public List<? extends Player> players() { return getEntitiesOfClass(Player.class); }

    public void playSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    public void playSound(@Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void levelEvent(@Nullable Entity source, int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(source, type, pos, data)); }

    public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) { gameEvents.add(new GameEventRecord(event, pos.getCenter(), context)); }
}
