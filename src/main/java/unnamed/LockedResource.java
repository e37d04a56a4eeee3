package unnamed;

/**
 * Wraps a Resource2 so it cannot be recycled while locked; wrappers are reused through obtain and
 * returnToPool.
 */
public final class LockedResource<Z> implements Resource2<Z>, FactoryPools.Poolable {
    public static final Selectable<LockedResource<?>> sPool =
            FactoryPools.createPool(20, new FactoryPools.Factory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });

    public final StateHolder stateVerifier = StateHolder.create();
    public Resource2<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    public static <Z> LockedResource<Z> obtain(Resource2<Z> resource) {
        LockedResource<Z> result = (LockedResource<Z>) Preconditions2.checkNotNull(sPool.getItem());
        result.init(resource);
        return result;
    }

    public final void init(Resource2<Z> resource) {
        // Every reused wrapper starts locked and not recycled, whatever state it was returned in.
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    public final void returnToPool() {
        // Drops the reference before pooling so a pooled wrapper holds no resource.
        this.resource = null;
        sPool.accepts(this);
    }

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        // While locked, only the flag is set; unlock later recycles the wrapped resource.
        if (!isLocked) {
            resource.recycle();
            returnToPool();
        }
    }

    // A recycle requested while locked is carried out on unlock.
    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public StateHolder getStateHolder() {
        return stateVerifier;
    }
}
