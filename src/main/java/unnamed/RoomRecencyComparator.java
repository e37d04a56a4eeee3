/*
 * Orders RoomView rows newest first by last-message time. The swapped arguments to compareValues
 * make 20 sort before 10, and a null time sorts after every set one.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// newest last message first
public final class RoomRecencyComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((RoomListViewModel.RoomView) second).getRoom().getLastMessageInsertedAt(),
                ((RoomListViewModel.RoomView) first).getRoom().getLastMessageInsertedAt());
    }
}
