// Stand-in of the game's server-side player; keeps the advancement triggers fired for it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.advancements.triggers.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final List<CriteriaTriggers.Fired> triggers = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
