// Stand-in of the game's server level (tests make one with new ServerLevel()).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    @Override public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class); }
}
