/*
 * Creates table-backed LiveData objects tied to one database, and keeps a set of LiveData
 * instances that callers add and remove.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class LiveDataTracker {
    public final cj database;
    /**
     * Compares by identity, so LiveData objects that are equal() stay separate entries, and adding
     * the same instance twice stores it once.
     */
    public final Set<LiveData> observers = Collections.newSetFromMap(new IdentityHashMap<LiveData,Boolean>());

    public LiveDataTracker(cj database) {
        this.database = database;
    }

    public <T> LiveData<T> create(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new TableLiveData<>(database, this, inTransaction, computeFunction, tableNames);
    }

    public void addObserver(LiveData otherObserver) {
        observers.add(otherObserver);
    }

    public void removeObserver(LiveData otherObserver) {
        observers.remove(otherObserver);
    }
}
