package cl.mitalia.motherlode.registro;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * La pestaña creativa del mod: muestra todos los ítems de {@link ModItems#ITEMS} en
 * orden de registro, con la espada de adamantita como icono.
 */
public final class ModTabs {

	public static final DeferredRegister<CreativeModeTab> TABS =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mother_lode");

	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PRINCIPAL = TABS.register("principal", () -> CreativeModeTab.builder()
					.title(Component.translatable("itemGroup.mother_lode"))
					.icon(() -> new ItemStack(ModItems.pieza(Material.ADAMANTITA, Tipo.ESPADA).get()))
					.displayItems((parametros, salida) -> ModItems.ITEMS.getEntries().forEach(item -> salida.accept(item.get())))
					.build());

	private ModTabs() {
	}
}
