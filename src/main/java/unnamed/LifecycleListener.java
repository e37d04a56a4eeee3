/*
 * Callbacks for start, stop and destroy events, delivered as separate calls.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
