package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A generic class that can provide a resource backed by the sqlite database.
 * It also has abstract functionality for pagination
 */
public abstract class FMDatabaseResourceWithPaging<ResultType> {

    public final MutableLiveData<FMResult<List<ResultType>>> result = new MediatorLiveData<>();

    /**
     * Counts the pages already requested; it is read by hasMore() and advanced by fetchNextPage().
     */
    public int page = 0;
    public int totalEntries = 0;

    public final AppExecutors appExecutors;

    public FMDatabaseResourceWithPaging(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        init();
    }

    //Initialise the data source: read the total entry count and load the first page from the database
    private void init() {
        FMLog.INSTANCE.v("Function: init()");
        FMLog.INSTANCE.v("Fetch initial page");
        // getTotalEntries and loadFromDb are blocking calls, so both run on diskIO. The count is
        // read before the first page, and page 0 skips the hasMore() check anyway.
        appExecutors.diskIO().execute(() -> {
            totalEntries = getTotalEntries();
            fetchFromDatabase(0);

        });
    }

    private void fetchFromDatabase(int page) {
        FMLog.INSTANCE.i(String.format("Function: fetchFromDatabase(page=%s)", page));

        // fetch the requested page

        // Loads the requested page while it holds at least one entry; page 0 loads even when empty.
        if (page * getResourcePerPage() < totalEntries || page == 0) {
            // The page is loaded on diskIO and delivered via postValue, so result updates arrive
            // asynchronously on the main thread.
            appExecutors.diskIO().execute(() -> {
                // Page available
                List<ResultType> databaseResult = loadFromDb(page);

                setValue(FMResult.success(databaseResult));
            });
        } else {
            setValue(FMResult.error("Last page reached", null));
        }
    }


    /**
     * Returns the total number of entries available.
     *
     * @return the entry count.
     */
    public abstract int getTotalEntries();

    // Called to get the cached data from the database
    public abstract List<ResultType> loadFromDb(int page);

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

    /**
     * The counter is advanced before fetchFromDatabase, which checks the page about to be loaded.
     */
    public void fetchNextPage() {
        FMLog.INSTANCE.v("Function: fetchNextPage()");
        // fetch next page
        this.page++;
        fetchFromDatabase(this.page);
    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        FMLog.INSTANCE.v("Function: hasMore()");

        // Counts entries through the end of the current page. Example: with 20 per page and 45
        // entries, page 1 gives 40 < 45, so true; page 2 gives 60 < 45, so false.
        return this.page * getResourcePerPage() + getResourcePerPage() < totalEntries;
    }

    public void refresh() {
        FMLog.INSTANCE.v("Function: refresh()");

        this.page = 0;
        fetchFromDatabase(0);
    }

    public void setValue(FMResult<List<ResultType>> newValue) {
        FMLog.INSTANCE.v("Function: setValue()");

        // Equal values are not posted again. getValue() may not yet reflect a value posted just
        // before.
        if (!Objects.equals(result.getValue(), newValue)) {
            FMLog.INSTANCE.v(String.format("setValue -> newValue.hasMore=%s, Status=%s", newValue.hasMore, newValue.status.toString()));
            result.postValue(newValue);
        }
    }
}
