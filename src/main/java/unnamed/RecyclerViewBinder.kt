/*
 * Hands an item to a RecyclerView's adapter when it is a BindableAdapter, and otherwise does
 * nothing.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

fun <T> bindAdapterItem(recyclerView: RecyclerView, o: T) {
    if (recyclerView.adapter is BindableAdapter<*>) {
        (recyclerView.adapter as BindableAdapter<T>).setData(o)
    }
}
