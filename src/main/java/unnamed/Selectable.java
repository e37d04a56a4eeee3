package unnamed;

/** Holds an item and tells whether it accepts a given one. */
public interface Selectable<T> {
    /** Returns the held item. */
    T getItem();

    /** Whether the given item is accepted. */
    boolean accepts(T item);
}
