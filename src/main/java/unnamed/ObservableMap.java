/*
 * Map contract that adds listener registration and removal; Listener is an empty abstract base for
 * callers to subclass.
 */
package unnamed;

import java.util.Map;

public interface ObservableMap<K, V> extends Map<K, V> {
    void addListener(Listener<? extends ObservableMap<K, V>, K, V> listener);

    void removeListener(Listener<? extends ObservableMap<K, V>, K, V> listener);

    abstract class Listener<T extends ObservableMap<K, V>, K, V> {
    }
}
