package unnamed;

/**
 * Called with the item a list row, button or view holder was clicked for.
 */
public interface ClickListener<T> {
    void onClick(T clickedObject);
}
