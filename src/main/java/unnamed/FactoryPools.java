/*
 * Adds create-on-miss and reset-on-return behaviour to a Selectable pool. FactoryPool.getItem
 * falls back to the Factory when the inner pool yields null. Its accepts runs the Resetter before
 * offering the instance back to the inner pool. For Poolable items it also sets the recycled flag
 * on each item's StateHolder: false when handed out, true when returned. The static helpers build
 * list pools whose lists are cleared on return, and Poolable pools that rely only on that flag.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
  public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  private static final int DEFAULT_POOL_SIZE = 20;

  /**
   * The unchecked cast is harmless because the shared resetter never touches its argument, so one
   * instance serves every T.
   */
  @SuppressWarnings("unchecked")
  public static <T> Resetter<T> createNoopResetter() {
    return (Resetter<T>) NOOP_RESETTER;
  }

  public static <T> Selectable<List<T>> createListPool(int poolSize) {
    return newPool(new FixedSizePool(poolSize), new Factory<List<T>>() {
      @Override
      public List<T> create() {
        return new ArrayList<>();
      }
    }, new Resetter<List<T>>() {
      @Override
      public void reset(@NonNull List<T> object) {
        // Clearing on return means a list taken from the pool starts empty, whether it is new or
        // reused.
        object.clear();
      }
    });
  }
  public static <T extends Poolable> Selectable<T> createPool(int poolSize,
      @NonNull Factory<T> factory) {
    return wrapPool(new FixedSizePool(poolSize), factory);
  }

  public interface Poolable {
    StateHolder getStateHolder();
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  public static final class FactoryPool<T> implements Selectable<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Selectable<T> pool;

    public FactoryPool(@NonNull Selectable<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public
    @NonNull
    T getItem() {
      T result = pool.getItem();
      // A null from the inner pool means nothing is there to reuse, so a new item is made.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable) result).getStateHolder().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean accepts(@NonNull T instance) {
      if (instance instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable) instance).getStateHolder().setRecycled(true);
      }
      // The reset runs before the inner pool decides, so the instance is reset even when accepts
      // returns false.
      resetter.reset(instance);
      return pool.accepts(instance);
    }
  }

  public static <T> Selectable<T> newPool(@NonNull Selectable<T> pool,
      @NonNull Factory<T> factory,
      @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }


  public static <T extends Poolable> Selectable<T> wrapPool(@NonNull Selectable<T> pool,
                                                            @NonNull Factory<T> factory) {
    return newPool(pool, factory, FactoryPools.<T>createNoopResetter());
  }

  /**
   * Same as createListPool(20).
   */
  public static <T> Selectable<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_POOL_SIZE);
  }

}
