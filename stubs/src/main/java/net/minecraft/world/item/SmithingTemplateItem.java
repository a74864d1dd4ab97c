// Stand-in of the game's smithing template: its four texts and the empty-slot icons of its two slots.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;

public class SmithingTemplateItem extends Item {
    private final Component appliesTo, ingredients, baseSlotDescription, additionsSlotDescription;
    private final List<Identifier> baseSlotEmptyIcons, additionalSlotEmptyIcons;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component baseSlotDescription, Component additionsSlotDescription,
                                List<Identifier> baseSlotEmptyIcons, List<Identifier> additionalSlotEmptyIcons, Properties properties) {
        super(properties);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.baseSlotDescription = baseSlotDescription;
        this.additionsSlotDescription = additionsSlotDescription;
        this.baseSlotEmptyIcons = List.copyOf(baseSlotEmptyIcons);
        this.additionalSlotEmptyIcons = List.copyOf(additionalSlotEmptyIcons);
    }

    public Component appliesTo() { return appliesTo; }
    public Component ingredients() { return ingredients; }
    public Component baseSlotDescription() { return baseSlotDescription; }
    public Component additionsSlotDescription() { return additionsSlotDescription; }
    public List<Identifier> baseSlotEmptyIcons() { return baseSlotEmptyIcons; }
    public List<Identifier> additionalSlotEmptyIcons() { return additionalSlotEmptyIcons; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // Only the two texts go in here, unindented; the game also adds a heading, an empty line
        // and a title above each text.
        tooltip.accept(appliesTo);
        tooltip.accept(ingredients);
    }
}
