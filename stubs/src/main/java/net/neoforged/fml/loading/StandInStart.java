// Stand-in host's start: plays the loader (mod bus, @Mod construction, registry and client events, configs, tabs).
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.*;

public final class StandInStart {
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK,
            Registries.DATA_COMPONENT_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB,
            NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    private static final Map<String, ModContainer> CONTAINERS = new LinkedHashMap<>();
    private static final List<Object> MODS = new ArrayList<>();
    private static final List<Pack> PACKS = new ArrayList<>();
    private static boolean loaded;

    private StandInStart() {}

    public static synchronized void load(String... modClasses) {
        if (loaded) return;
        loaded = true;
        BuiltInRegistries.bootstrap();
        Registry.of(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).keySet();
        try {
            for (String name : modClasses) construct(Class.forName(name));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod", e);
        }
        // Fires registration only for these five registries, where the loader fires it for every
        // registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) postAll(new RegisterEvent(key, Registry.of(key)));
        // Posts pack finders for client resources only; the loader also posts them for server
        // data.
        AddPackFindersEvent packs = postAll(new AddPackFindersEvent(PackType.CLIENT_RESOURCES));
        PACKS.addAll(packs.packs());
        postAll(new RegisterSpecialModelRendererEvent());
        postAll(new RegisterClientExtensionsEvent());
        for (ModContainer c : CONTAINERS.values()) for (ModConfig config : c.getConfigs().values()) loadConfig(config);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true, RegistryAccess.INSTANCE));
    }

    private static void construct(Class<?> modClass) throws ReflectiveOperationException {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " has no @Mod");
        if (!Arrays.asList(mod.dist()).contains(Dist.CLIENT)) return; // the host plays the client
        ModContainer container = CONTAINERS.computeIfAbsent(mod.value(), id -> new ModContainer(id, BusBuilder.builder().build()));
        Constructor<?> ctor = modClass.getConstructors()[0];
        Object[] args = new Object[ctor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = ctor.getParameterTypes()[i];
            if (t == IEventBus.class) args[i] = container.getEventBus();
            else if (t == ModContainer.class) args[i] = container;
            else if (t == Dist.class) args[i] = Dist.CLIENT;
            else throw new IllegalArgumentException("Unsupported mod constructor parameter " + t);
        }
        MODS.add(ctor.newInstance(args));
    }

    private static <E extends Event> E postAll(E event) {
        for (ModContainer c : CONTAINERS.values()) c.getEventBus().post(event);
        return event;
    }

    private static void loadConfig(ModConfig config) {
        Path file = Path.of("config", config.fileName());
        // Skips a missing file, leaving defaults in place, where the loader writes a default file.
        if (!Files.isRegularFile(file)) return;
        try {
            config.spec().load(file);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static ModContainer container(String modId) { return CONTAINERS.get(modId); }

    public static Collection<ModContainer> containers() { return Collections.unmodifiableCollection(CONTAINERS.values()); }

    public static List<Object> mods() { return Collections.unmodifiableList(MODS); }

    public static List<Pack> packs() { return Collections.unmodifiableList(PACKS); }

    public static List<Identifier> entries(ResourceKey<? extends Registry<?>> key) {
        return Registry.of(key).keySet().stream().filter(id -> CONTAINERS.containsKey(id.getNamespace())).toList();
    }

    public static void main(String[] args) {
        load(args);
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            List<Identifier> ids = entries(key);
            System.out.println("Registry " + key.identifier() + " (" + ids.size() + "): " + ids);
        }
        for (Identifier id : entries(Registries.CREATIVE_MODE_TAB)) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            System.out.println("Tab " + id + ": title=" + tab.getDisplayName().getString() + " icon=" + itemId(tab.getIconItem()));
            System.out.println("  items (" + tab.getDisplayItems().size() + "): "
                    + tab.getDisplayItems().stream().map(StandInStart::itemId).toList());
        }
        for (Pack p : PACKS) System.out.println("Pack " + p.id() + ": " + p.title().getString() + " " + p.defaultPosition());
        SpecialModelRenderers.ID_MAPPER.keySet().stream().filter(id -> CONTAINERS.containsKey(id.getNamespace()))
                .forEach(id -> System.out.println("Special model renderer " + id));
        for (ModContainer c : CONTAINERS.values())
            for (ModConfig config : c.getConfigs().values())
                for (Map.Entry<String, ModConfigSpec.ConfigValue<?>> e : config.spec().getValues().entrySet())
                    System.out.println("Config " + config.fileName() + ": " + e.getKey() + "=" + e.getValue().get());
    }

    private static String itemId(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()) + (stack.getCount() == 1 ? "" : " x" + stack.getCount());
    }
}
