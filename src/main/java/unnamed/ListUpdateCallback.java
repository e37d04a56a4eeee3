package unnamed;

/**
 * Receives position-based updates of a list.
 */
public interface ListUpdateCallback {
    /**
     * count items starting at position were inserted.
     */
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
