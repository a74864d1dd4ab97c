// Stand-in of the game's sound events the mod plays or names (some by holder, as the game keeps them).
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only seventeen of the game's sound events are defined here; the game defines far more.
 */
public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = holder("item.armor.equip_generic");
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = holder("item.armor.equip_iron");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = holder("item.armor.equip_gold");
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = holder("item.armor.equip_diamond");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = holder("item.armor.equip_netherite");
    public static final Holder<SoundEvent> SHIELD_BLOCK = holder("item.shield.block");
    public static final Holder<SoundEvent> SHIELD_BREAK = holder("item.shield.break");
    public static final Holder<SoundEvent> CROSSBOW_LOADING_START = holder("item.crossbow.loading_start");
    public static final Holder<SoundEvent> CROSSBOW_LOADING_MIDDLE = holder("item.crossbow.loading_middle");
    public static final Holder<SoundEvent> CROSSBOW_LOADING_END = holder("item.crossbow.loading_end");
    public static final SoundEvent CROSSBOW_SHOOT = plain("item.crossbow.shoot");
    public static final SoundEvent ARROW_SHOOT = plain("entity.arrow.shoot");
    public static final SoundEvent AXE_STRIP = plain("item.axe.strip");
    public static final SoundEvent AXE_SCRAPE = plain("item.axe.scrape");
    public static final SoundEvent AXE_WAX_OFF = plain("item.axe.wax_off");
    public static final SoundEvent SHOVEL_FLATTEN = plain("item.shovel.flatten");
    public static final SoundEvent BOOK_PAGE_TURN = plain("item.book.page_turn");

    private SoundEvents() {}

    public static void bootstrap() {}

    private static Holder<SoundEvent> holder(String path) {
        Identifier id = Identifier.withDefaultNamespace(path);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static SoundEvent plain(String path) {
        return holder(path).value();
    }
}
