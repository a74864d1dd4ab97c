// Stand-in of a game registry: id -> holder, in registration order.
package net.minecraft.core;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private Supplier<? extends T> defaultValue; // also bootstraps the vanilla entries on first lookup
    private T defaultResolved;

    public Registry(ResourceKey<? extends Registry<T>> key, Supplier<? extends T> defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        synchronized (ALL) {
            if (ALL.putIfAbsent(key, this) != null) throw new IllegalStateException("Registry exists: " + key.identifier());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<? extends T>> key) {
        BuiltInRegistries.init();
        synchronized (ALL) {
            Registry<?> r = ALL.get(key);
            return r != null ? (Registry<T>) r : new Registry<>((ResourceKey<Registry<T>>) key, null);
        }
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.registerHolder(id, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registry.registerHolder(id, value);
    }

    public Holder.Reference<T> registerHolder(Identifier id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.identifier());
        Holder.Reference<T> h = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, h);
        // A value registered under two ids is kept, with byValue pointing at the newer holder; the
        // game's registry rejects a duplicate value.
        byValue.put(value, h);
        return h;
    }

    private void bootstrap() {
        Supplier<? extends T> d = defaultValue;
        if (d != null) {
            defaultValue = null;
            defaultResolved = d.get();
        }
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public T getValue(Identifier id) {
        bootstrap();
        Holder.Reference<T> h = byId.get(id);
        return h != null ? h.value() : defaultResolved;
    }

    public Identifier getKey(T value) {
        bootstrap();
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().identifier();
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return get(k.identifier()); }

    public Optional<Holder.Reference<T>> get(Identifier id) {
        bootstrap();
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Holder.Reference<T> getOrThrow(ResourceKey<T> k) {
        return get(k).orElseThrow(() -> new IllegalStateException("Missing key in " + key.identifier() + ": " + k.identifier()));
    }

    public Holder<T> wrapAsHolder(T value) {
        bootstrap();
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    public Set<Identifier> keySet() {
        bootstrap();
        return Collections.unmodifiableSet(byId.keySet());
    }

    public List<Holder.Reference<T>> holders() {
        bootstrap();
        return List.copyOf(byId.values());
    }

    @Override
    public Iterator<T> iterator() {
        return holders().stream().map(Holder.Reference::value).iterator();
    }
}
