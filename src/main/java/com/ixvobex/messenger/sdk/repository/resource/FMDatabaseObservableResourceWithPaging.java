package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MediatorLiveData;

/**
 * A generic class that can provide a resource backed by the sqlite database.
 * It also has abstract functionality for pagination
 */
public abstract class FMDatabaseObservableResourceWithPaging<ResultType> {

    /**
     * Holds only the most recent page's list, not an accumulation of pages.
     */
    public final MediatorLiveData<FMResult<List<ResultType>>> result = new MediatorLiveData<>();

    /**
     * Counts the pages already requested and is incremented after each load.
     */
    public int page = 0;
    public int totalEntries = 0;

    public LiveData<List<ResultType>> source = null;

    public final AppExecutors appExecutors;

    public FMDatabaseObservableResourceWithPaging(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        init();
    }

    //Initialise the data source: observe the total entry count and load the first page from the database
    private void init() {
        FMLog.INSTANCE.v("Function: init()");
        FMLog.INSTANCE.v("Fetch initial page");
        // totalEntries follows the count LiveData and stays 0 until its first emission. That is
        // why fetchFromDatabase lets page 0 through regardless of hasMore().
        result.addSource(getTotalEntries(), integer -> {
            totalEntries = integer;

        });
        fetchFromDatabase(0);
    }

    private void fetchFromDatabase(int page) {
        FMLog.INSTANCE.i(String.format("Function: fetchFromDatabase(page=%s)", page));

        // fetch the requested page

        if (hasMore() || page == 0) {

            // Only one page source is observed at a time; the previous one is dropped so it stops
            // emitting into result.
            if (source != null) {
                result.removeSource(source);
            }

            source = loadFromDb(page);

            result.addSource(source, databaseResult -> {
                FMLog.INSTANCE.i("FMDatabaseObservableResourceWithPaging: databaseResult: " + databaseResult);
                setValue(FMResult.success(databaseResult));
            });

            // This advances the field, not the argument; the index handed to loadFromDb is the one
            // the caller passed.
            this.page++;
        } else {
            setValue(FMResult.error("Last page reached", null));
        }
    }


    /**
     * Returns the total number of entries available.
     *
     * @return LiveData containing the entry count.
     */
    public abstract LiveData<Integer> getTotalEntries();

    // Called to get the cached data from the database
    public abstract LiveData<List<ResultType>> loadFromDb(int page);

    public abstract int getResourcePerPage();

    /**
     * Returns a {@code LiveData} object that represents the resource that's implemented
     * in the base class.
     *
     * @return a LiveData object with a State
     */
    public LiveData<FMResult<List<ResultType>>> asLiveData() {
        return this.result;
    }

    public void fetchNextPage() {
        FMLog.INSTANCE.v("Function: fetchNextPage()");
        // fetch next page
        fetchFromDatabase(this.page);

    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        FMLog.INSTANCE.v("Function: hasMore()");

        // Example: with 20 per page and 45 entries, page 2 gives 40 < 45, so true; page 3 gives 60
        // < 45, so false.
        return this.page * getResourcePerPage() < totalEntries;
    }

    public void refresh() {
        FMLog.INSTANCE.v("Function: refresh()");

        // Resets the counter so hasMore() counts from the start again.
        this.page = 0;
        fetchFromDatabase(0);
    }

    public void setValue(FMResult<List<ResultType>> newValue) {
        FMLog.INSTANCE.v("Function: setValue()");

        // Equal values are not posted again. postValue delivers later on the main thread, so
        // getValue() may not yet show a value posted just before.
        if (!Objects.equals(result.getValue(), newValue)) {
            FMLog.INSTANCE.v(String.format("setValue -> newValue.hasMore=%s, Status=%s", newValue.hasMore, newValue.status.toString()));
            result.postValue(newValue);
        }
    }
}
