/*
 * Sets up the client side of the mod. It registers the client config and its config screen. On the
 * mod bus it adds listeners for the built-in resource packs, the shield special renderer and the
 * crossbow arm pose. On the game bus it adds a listener that narrows the field of view while one
 * of the mod's bows is drawn. It also replaces MotherLode.abrirLibro, so that calling it on the
 * client opens the guide book screen.
 */
package cl.mitalia.motherlode.cliente;

import cl.mitalia.motherlode.MotherLode;
import cl.mitalia.motherlode.cliente.libro.LibroScreen;
import cl.mitalia.motherlode.items.ArcoItem;
import cl.mitalia.motherlode.items.BallestaItem;
import cl.mitalia.motherlode.registro.Material;
import cl.mitalia.motherlode.registro.ModItems;
import cl.mitalia.motherlode.registro.Tipo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.jspecify.annotations.Nullable;

/** Arranque exclusivo del cliente (la clase nunca se carga en un servidor dedicado). */
@Mod(value = MotherLode.MODID, dist = Dist.CLIENT)
public class MotherLodeCliente {

    public MotherLodeCliente(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, ConfigCliente.SPEC);
        // ConfigurationScreen::new gives the registered configs a generic editing screen from the
        // mod list.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        modBus.addListener(MotherLodeCliente::registrarPacks);
        modBus.addListener(MotherLodeCliente::registrarEscudos);
        modBus.addListener(MotherLodeCliente::registrarExtensiones);
        NeoForge.EVENT_BUS.addListener(MotherLodeCliente::zoomArco);
        // This replaces the no-op default at construction, so common code can open the book
        // without referring to client classes.
        MotherLode.abrirLibro = () -> Minecraft.getInstance().gui.setScreen(new LibroScreen());
    }

    /** Dos packs integrados con Faithful, uno por resolución base.
     *  {@link Pack.Position#TOP} los pone por encima del resto para que ganen las texturas. */
    private static void registrarPacks(AddPackFindersEvent event) {
        // The alwaysActive flag is false, so each pack is offered but stays optional for the
        // player.
        event.addPackFinders(MotherLode.id("resourcepacks/faithful32"), PackType.CLIENT_RESOURCES,
            Component.literal("Mother Lode + Faithful 32x"), PackSource.BUILT_IN, false,
            Pack.Position.TOP);
        event.addPackFinders(MotherLode.id("resourcepacks/faithful64"), PackType.CLIENT_RESOURCES,
            Component.literal("Mother Lode + Faithful 64x"), PackSource.BUILT_IN, false,
            Pack.Position.TOP);
    }

    /** El modelo especial del escudo (ver {@link EscudoRenderer}). */
    private static void registrarEscudos(RegisterSpecialModelRendererEvent event) {
        // This id is the type name that item models use to pick EscudoRenderer.Unbaked, which is
        // then decoded with its codec.
        event.register(MotherLode.id("escudo"), EscudoRenderer.Unbaked.MAP_CODEC);
    }

    /** La pose de ballesta cargada para la ballesta de cada material que la tenga. */
    private static void registrarExtensiones(RegisterClientExtensionsEvent event) {
        // Only the material pairs for which ModItems.existe holds are looked up, because not every
        // material has a crossbow.
        List<Item> ballestas = new ArrayList<>();
        for (Material m : Material.values()) {
            if (ModItems.existe(m, Tipo.BALLESTA)) {
                ballestas.add(ModItems.pieza(m, Tipo.BALLESTA).get());
            }
        }
        // A single extension instance serves every crossbow collected above.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public HumanoidModel.@Nullable ArmPose getArmPose(LivingEntity entidad, InteractionHand mano,
                                                              ItemStack stack) {
                // The holding pose applies only to a charged crossbow that is not mid-swing;
                // returning null leaves the default pose.
                if (!entidad.swinging && stack.getItem() instanceof BallestaItem
                    && CrossbowItem.isCharged(stack)) {
                    return HumanoidModel.ArmPose.CROSSBOW_HOLD;
                }
                return null;
            }
        }, ballestas.toArray(Item[]::new));
    }

    /** Acerca la cámara mientras se tensa un arco del mod, según el progreso del tensado
     *  (ver {@link ArcoItem#tensado}) y {@link ConfigCliente#ZOOM_ARCO}. */
    private static void zoomArco(ComputeFovModifierEvent event) {
        Player jugador = event.getPlayer();
        if (jugador.isUsingItem() && jugador.getUseItem().getItem() instanceof ArcoItem arco) {
            // Progress is ticks of use divided by the bow's draw time, capped at 1. For example,
            // 10 of 20 ticks gives 0.5, which squared is 0.25. Times a zoom of 0.25 that is a
            // 6.25% cut, so the modifier is multiplied by 0.9375.
            float progreso = Math.min((float) jugador.getTicksUsingItem() / arco.tensado(), 1f);
            float zoom = ConfigCliente.ZOOM_ARCO.get().floatValue();
            // Multiplying keeps any modifier already applied, and a zoom of 0 leaves the field of
            // view unchanged.
            event.setNewFovModifier(event.getNewFovModifier() * (1f - progreso * progreso * zoom));
        }
    }
}
