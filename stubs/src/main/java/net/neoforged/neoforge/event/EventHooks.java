// Stand-in of the loader's event hooks the mod calls.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class EventHooks {
    private EventHooks() {}

    public static int onArrowLoose(ItemStack bow, Level level, Player player, int charge, boolean hasAmmo) { return charge; }
}
