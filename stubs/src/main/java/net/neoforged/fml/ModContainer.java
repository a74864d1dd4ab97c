// Stand-in of the loader's mod container: the mod id, its bus, its configs and extension points.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Keeps only id, bus, configs and extension points; the loader's container is abstract and also
 * carries mod info.
 */
public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final Map<ModConfig.Type, ModConfig> configs = new EnumMap<>(ModConfig.Type.class);
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }


    public IEventBus getEventBus() { return eventBus; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        if (configs.putIfAbsent(type, new ModConfig(type, spec, modId + "-" + type.extension() + ".toml")) != null)
            throw new IllegalStateException("Config " + type + " already registered for " + modId);
    }

    public Map<ModConfig.Type, ModConfig> getConfigs() { return configs; }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(point.cast(extensions.get(point)));
    }
}
