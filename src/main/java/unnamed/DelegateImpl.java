/*
 * Implements DelegateContract; its constructor accepts a RoomDatabase but keeps nothing from it.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class DelegateImpl implements DelegateContract {
    public DelegateImpl(RoomDatabase db) {
    }
}
