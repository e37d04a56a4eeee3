/*
 * Sorts RoomView rows by their room's last-message time. Swapping the arguments into compareValues
 * makes the order descending, e.g. 20 before 10, and rooms with a null time sort last.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// newest last message first
public final class RecencyComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((RoomListViewModel.RoomView) second).getRoom().getLastMessageInsertedAt(),
                ((RoomListViewModel.RoomView) first).getRoom().getLastMessageInsertedAt());
    }
}
