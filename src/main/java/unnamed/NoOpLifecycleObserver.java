package unnamed;

/**
 * No-op lifecycle observer
 */
public class NoOpLifecycleObserver implements LifecycleCallbacks {

    /**
     * Every callback ignores its event. Use it wherever an observer is required.
     */
    @Override
    public void onStart() {
        // NoOp
    }

    @Override
    public void onStop() {
        // NoOp
    }

    @Override
    public void onDestroy() {
        // NoOp
    }
}
