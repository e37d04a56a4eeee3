/*
 * A List that can register and remove listeners; Listener is an empty abstract base class.
 */
package unnamed;

import java.util.List;

public interface ObservableList<T> extends List<T> {

    void addListener(Listener<? extends ObservableList<T>> listener);
    void removeListener(Listener<? extends ObservableList<T>> listener);

    abstract class Listener<T extends ObservableList> {
    }
}
