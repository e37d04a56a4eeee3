/*
 * Computes a value once from a supplier on the first getValue and caches it in f, which holds
 * UninitializedMarker.INSTANCE until then. Concurrent first calls may each run the supplier, but a
 * compare-and-set lets only the first result be stored, and every caller returns that stored
 * value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class SafeLazy< T > implements Lazy< T >, Serializable
{
    public volatile ResultSupplier< ? extends T > initializer;
    // Looked up by name through VALUE_UPDATER.
    public volatile Object f;
    public static final AtomicReferenceFieldUpdater< SafeLazy, Object > VALUE_UPDATER;
    
    public boolean isInitialized() {
        return this.f != UninitializedMarker.INSTANCE;
    }
    
    @Override
    public T getValue() {
        final Object value = this.f;
        if (value != UninitializedMarker.INSTANCE) {
            return (T)value;
        }
        final ResultSupplier< ? extends T > initializer = this.initializer;
        // The supplier is cleared only after a successful store, so reading null here means f
        // already holds the value.
        if (initializer != null) {
            final T invoke = initializer.invoke();
            // If the swap fails another thread stored first; its value is returned below and this
            // result is dropped.
            if (SafeLazy.VALUE_UPDATER.compareAndSet(this, UninitializedMarker.INSTANCE, invoke)) {
                this.initializer = null;
                return invoke;
            }
        }
        return (T)this.f;
    }
    
    @Override
    @NotNull
    public String toString() {
        String s;
        // Never triggers the computation; an uncomputed value prints the placeholder text.
        if (this.isInitialized()) {
            s = String.valueOf(this.getValue());
        }
        else {
            s = "Lazy value not initialized yet.";
        }
        return s;
    }
    
    public SafeLazy(@NotNull final ResultSupplier<? extends T> initializer) {
        NullChecks.checkParameterIsNotNull(initializer, "initializer");
        this.initializer = initializer;
        this.f = UninitializedMarker.INSTANCE;
    }
    
    static {
        new Companion(null);
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "f");
    }
    
    public static final class Companion
    {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
