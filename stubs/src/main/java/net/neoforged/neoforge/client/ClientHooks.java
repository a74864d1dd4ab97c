// Stand-in of the loader's client hooks: the game's FOV and arm pose steps that ask the mods.
package net.neoforged.neoforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Every non-empty stack without an extension pose gets ITEM here, so the game's own use poses,
 * such as drawing a bow, never appear.
 */
public final class ClientHooks {
    public static float getFieldOfViewModifier(Player player, float fovModifier) {
        return NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, fovModifier)).getNewFovModifier();
    }

    public static HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand) {
        ItemStack stack = entity.getItemInHand(hand);
        if (stack.isEmpty()) return HumanoidModel.ArmPose.EMPTY;
        HumanoidModel.ArmPose pose = IClientItemExtensions.of(stack.getItem()).getArmPose(entity, hand, stack);
        return pose != null ? pose : HumanoidModel.ArmPose.ITEM;
    }

    private ClientHooks() {}
}
