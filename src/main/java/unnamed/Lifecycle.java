/*
 * An abstract lifecycle with observer registration and a readable current state, plus the event
 * and state enums it uses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Lifecycle {
   public Lifecycle() {
      new AtomicReference<>();
   }

   public abstract void addObserver(LifecycleObserver observer);

   public abstract State getState();

   public abstract void removeObserver(LifecycleObserver observer);

   public enum Event {
      ON_CREATE,
      ON_START,
      ON_RESUME,
      ON_PAUSE,
      ON_STOP,
      ON_DESTROY,
      ON_ANY;
   }

   public enum State {
      DESTROYED,
      INITIALIZED,
      CREATED,
      STARTED,
      RESUMED;

      /**
       * This relies on declaration order: STARTED.isAtLeast(CREATED) is true,
       * CREATED.isAtLeast(STARTED) is false, and any state is at least itself.
       */
      public boolean isAtLeast(State state) {
         return compareTo(state) >= 0;
      }
   }
}
