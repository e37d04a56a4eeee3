package unnamed;

/**
 * A RecyclerView adapter whose rows come from a value a binding hands it (RecyclerViewBinder's
 * bindAdapterItem): setData replaces what the adapter shows.
 */
public interface BindableAdapter<T> {
    void setData(T data);
}
