// Stand-in of the loader's deferred holder: a registry key, bound to its entry when the registry event runs.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder.Reference<R> bound;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * The value resolves only through this call from DeferredRegister; the loader's holder also
     * finds its key in the registry on first access.
     */
    void bind(Holder.Reference<R> reference) { this.bound = reference; }

    @SuppressWarnings("unchecked")
    @Override public T get() { return (T) value(); }

    @Override public R value() {
        if (bound == null) throw new NullPointerException("Trying to access unbound value: " + key.identifier());
        return bound.value();
    }

    public Identifier getId() { return key.identifier(); }

    public ResourceKey<R> getKey() { return key; }

    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key.equals(key); }

    @Override public int hashCode() { return key.hashCode(); }

    @Override public String toString() { return "DeferredHolder{" + key.identifier() + "}"; }
}
