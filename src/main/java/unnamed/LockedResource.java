/*
 * Wraps a Glide Resource so that recycling can wait while the wrapper is locked, reusing wrapper
 * objects from a pool of up to 20. obtain takes a wrapper from sPool and init marks it locked and
 * not recycled; get, getSize and getResourceClass forward to the wrapped resource. While locked,
 * recycle only sets isRecycled; unlock then runs the real recycle, which recycles the wrapped
 * resource and returns the wrapper to the pool. Both methods hold the object's monitor.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z> implements com.bumptech.glide.load.engine.Resource<Z>, FactoryPools.Poolable {
    /**
     * Its factory builds empty wrappers that obtain fills through init.
     */
    public static final Selectable<LockedResource<?>> sPool =
            FactoryPools.createPool(20, new FactoryPools.Factory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });

    public final StateVerifier stateVerifier = StateVerifier.create();
    public com.bumptech.glide.load.engine.Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    public static <Z> LockedResource<Z> obtain(com.bumptech.glide.load.engine.Resource<Z> resource) {
        // checkNotNull turns a null from the pool into an immediate exception.
        LockedResource<Z> result = (LockedResource<Z>) Preconditions.checkNotNull(sPool.getItem());
        result.init(resource);
        return result;
    }

    public final void init(com.bumptech.glide.load.engine.Resource<Z> resource) {
        this.isRecycled = false;
        // Starting locked is what defers any recycle call made before unlock.
        this.isLocked = true;
        this.resource = resource;
    }

    public final void returnToPool() {
        // The wrapper drops its reference to the recycled resource while it waits in the pool.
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
    public StateVerifier getStateHolder() {
        return stateVerifier;
    }
}
