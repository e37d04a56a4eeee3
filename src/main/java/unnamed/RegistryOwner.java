/*
 * Implements LifecycleOwner with a LifecycleRegistry created lazily on the first ensureRegistry or
 * getLifecycle call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class RegistryOwner implements LifecycleOwner {
    public LifecycleRegistry registry = null;

    public void ensureRegistry() {
        if (registry == null) {
            registry = new LifecycleRegistry(this);
        }
    }

    public void handleEvent(Lifecycle.Event event) {
        // registry is not created here, so calling this before ensureRegistry or getLifecycle
        // throws NullPointerException.
        registry.a(event);
    }

    public boolean hasRegistry() {
        return registry != null;
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureRegistry();
        return registry;
    }
}
