package unnamed;

/**
 * Hands back an item together with its index in the data.
 */
public interface PositionCallback<T> {

    /**
     * 根据位置返回数据
     * @param item 数据
     * @param position 数据所在的数据中的位置
     */
    void onPosition(T item,int position);

}
