package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import java.util.List;
import androidx.lifecycle.MediatorLiveData;

/**
 * Pages run from 1 to lastPage, and one fetch chains through the rest automatically. The result
 * shows db data as loading, success or error.
 */
public abstract class NetworkBoundResource<ResultType, NetworkResultType> {
    public final MediatorLiveData<Resource<List<ResultType>>> result = new MediatorLiveData<>();
    public LiveData<List<ResultType>> dbSource;

    public int currentPage = 1;
    public int lastPage = 5;
    public boolean dbSourceAttached = false;
    public boolean fetching = false;
    public final AppExecutors appExecutor;

    @MainThread
    public NetworkBoundResource(final AppExecutors appExecutor) {
        this.appExecutor = appExecutor;
        // init runs inside this constructor, so queryDb is called before subclass fields are set.
        init();
    }

    @MainThread
    public LiveData<Resource<List<ResultType>>> getResult() {
        return result;
    }

    // ---

    /**
     * Called to list result from database.
     */
    @MainThread
    public abstract LiveData<List<ResultType>> queryDb();

    /**
     * Called to save the result of the API response into the database.
     */
    @WorkerThread
    public abstract void saveCallResult(@NonNull NetworkResultType item);

    /**
     * [Optional] Called to process each api call result.
     */
    @Nullable
    @WorkerThread
    public NetworkResultType processResponse(@NonNull ApiResult<NetworkResultType> response) {
        return response.data;
    }

    /**
     * Called to check if we should fetch from network.
     */
    @MainThread
    public abstract boolean shouldFetch(@Nullable List<ResultType> dbData);

    /**
     * Called to create the API call.
     */
    @NonNull
    @MainThread
    public abstract LiveData<ApiResult<NetworkResultType>> createNetworkCall(int currentPage);

    // ---

    /**
     * Fetches the next page, unless a fetch is still running or there are no more pages.
     */
    @MainThread
    public void fetchNextPage() {
        Logger2.d("Function: fetchNextPage()");

        // Guards against overlapping fetches; fetching is cleared only when the network source
        // emits.
        if (fetching) {
            Logger2.d("fetchNextPage - Still busy with previous network fetch");
            return;
        }
        if (hasMore()) {
            Logger2.d("fetchNextPage - Has mare pages to fetch");
            currentPage++;
            fetchFromNetwork(currentPage);
        } else {
            Logger2.d("fetchNextPage - No more pages to fetch");
        }
    }

    /**
     * [Optional] Call this to check for additional pages.
     *
     * @return boolean -> TRUE if there are additional pages.
     */
    @MainThread
    public boolean hasMore() {
        Logger2.d("Function: hasMore()");

        // With currentPage 1 and lastPage 5, this allows four more fetches, pages 2 to 5.
        return currentPage < lastPage;
    }

    /**
     * [Optional] Call this to get the current page number.
     *
     * @return int
     */
    @MainThread
    public int getCurrentPage() {
        return currentPage;
    }

    // ---

    /**
     * Initialization code for the repository.
     */
    @MainThread
    public final void init() {
        Logger2.d("Function: init()");
        Logger2.d("Attach db source");

        result.addSource(loadFromDb(), data -> {
            Logger2.d("Get value back from db source");
            if (shouldFetch(data)) {
                fetchFromNetwork(1);
            } else {
                setValue(Resource.success(data, false));
            }
        });
    }


    /**
     * Sets the value. Sets only if value is different from current value.
     *
     * @param newValue The new value
     */
    @MainThread
    public void setValue(Resource<List<ResultType>> newValue) {
        Logger2.d("Function: setValue()");

        // Equal values are dropped; postValue hands the new value to the main thread
        // asynchronously.
        if (!java.util.Objects.equals(result.getValue(), newValue)) {
            Logger2.d("setValue -> newValue.hasMore=%s, Status=%s", newValue.hasMore, newValue.status.toString());
            result.postValue(newValue);
        }
    }

    /**
     * The db source needs to be removed in different places.
     */
    @MainThread
    public final void removeDbSource() {
        Logger2.d("Function: removeDbSource()");
        // Clearing the reference makes the next loadFromDb run a fresh query.
        if (dbSourceAttached) {
            result.removeSource(dbSource);
        }
        dbSourceAttached = false;
        dbSource = null;
    }

    /**
     * The db source needs to be attached in different places.
     *
     * @return LiveData
     */
    @MainThread
    public final LiveData<List<ResultType>> loadFromDb() {
        Logger2.d("Function: createDbSource()");

        // An attached source is detached and returned as is, so the caller can attach it again
        // with a new observer. A new query runs only when none is attached.
        if (dbSourceAttached) {
            // Remove the existing db source
            result.removeSource(dbSource);
        } else {
            // Update the db source
            dbSource = queryDb();
        }
        // Flag the db source as attached
        dbSourceAttached = true;

        return dbSource;
    }

    /**
     * Call from [#init()] & [#fetchNextPage()].
     */
    @MainThread
    public final void fetchFromNetwork(final int page) {
        // fetching is set first, so fetchNextPage refuses to start another fetch until the network
        // source emits.
        Logger2.d("Function: fetchFromNetwork(page=%s)", page);
        // Flag page as fetching started
        fetching = true;
        // Create the network call
        final LiveData<ApiResult<NetworkResultType>> apiResponse = createNetworkCall(page);

        // The db source is observed again, so listeners see the cached data as loading while the
        // request runs.
        Logger2.d("Attach db source");
        // Attach the db source again
        result.addSource(loadFromDb(), data -> {
            Logger2.d("Get value back from db source");
            // Set the resource state to loading
            setValue(Resource.loading(data));
        });
        Logger2.d("Attach network source");
        // Attach the network source
        result.addSource(apiResponse, response -> {
            // The network source is detached on its first emission, so each call delivers one
            // response.
            Logger2.d("Get value back from network source");
            // Remove the network source again
            result.removeSource(apiResponse);
            // Remove the db source
            removeDbSource();

            // Mark fetching as done
            fetching = false;
            // Check if the data is valid
            if (response != null && response.isSuccessful() && response.data != null) {
                Logger2.d("Network fetch was successful");
                Logger2.d("Call saveCallResult()");
                // Saving is handed to the disk executor, and a failed save posts an error with no
                // data.
                appExecutor.diskIO().execute(() -> {
                    try {
                        saveCallResult(processResponse(response));
                    } catch (Exception ex) {
                        Logger2.e(ex);
                        setValue(Resource.error(response.message, null));
                    }
                });
                // Check if we are on the last page
                if (currentPage == lastPage) {
                    Logger2.d("fetchFromNetwork - on last page");
                    // This query is not kept in dbSource, so removeDbSource does not detach it.
                    result.addSource(queryDb(), (@Nullable List<ResultType> data) -> {
                        // Set the state back to non-loading
                        setValue(Resource.success(data, false));
                    });
                } else {
                    Logger2.d("fetchFromNetwork - load more pages");
                    Logger2.d("Auto download enabled, fetch next page automatically");
                    // Fetch the next page
                    fetchNextPage();
                }
            } else {
                Logger2.d("Network fetch failed, return error");
                // The cached data goes out with the error once, then the db source is detached
                // again.
                result.addSource(loadFromDb(), (@Nullable List<ResultType> data) -> {
                    // Send the error message along with the data
                    setValue(Resource.error(response.message, data));
                    // Remove the database source again
                    removeDbSource();
                });
            }
        });
    }
}
