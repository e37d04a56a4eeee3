package unnamed;

public class RegistryOwner implements mf {
    public nf registry = null;

    public void ensureRegistry() {
        if (registry == null) {
            registry = new nf(this);
        }
    }

    public void handleEvent(if_.a event) {
        // Requires an existing registry; call ensureRegistry or getLifecycle first.
        registry.a(event);
    }

    public boolean hasRegistry() {
        return registry != null;
    }

    @Override
    public if_ getLifecycle() {
        ensureRegistry();
        return registry;
    }
}
