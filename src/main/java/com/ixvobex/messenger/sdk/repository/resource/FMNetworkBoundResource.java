package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.Objects;

import androidx.lifecycle.MediatorLiveData;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 * It has two parts one is RequestType whose data should come from the server
 * and then should be saved into database. Once Saved the client can provide the cached data from
 * the main source of truth (database) as ResultType
 */
public abstract class FMNetworkBoundResource<ResultType, RequestType> {

    public MediatorLiveData<FMResult<ResultType>> result = new MediatorLiveData<>();

    public final AppExecutors appExecutors;

    // Cached rows re-attached after a failed fetch; detached on the next refresh.
    private LiveData<ResultType> failedSource;

    /**
     * refresh() runs inside this constructor, so loadFromDb, shouldFetch and createCall execute
     * before any subclass constructor body. Overrides may only use state set before super().
     */
    public FMNetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        refresh();
    }

    // Extracts the body from the API response.
    public RequestType processResponse(ApiResponse<RequestType> response) {
        // The body may be null, so saveCallResult must accept null.
        return response.getBody();
    }

    //Fetch fresh data from the server
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<ApiResponse<RequestType>> networkCall = createCall();
        setValue(FMResult.loading(null));
        result.addSource(networkCall, response -> {
            // Only the first response is handled; later emissions from the call are ignored.
            result.removeSource(networkCall);
            if (response.isSuccessful()) {
                // saveCallResult writes to the database, so it runs on diskIO. addSource then hops
                // back to the main thread.
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(processResponse(response));
                    appExecutors.mainThread().execute(() ->
                            // we specially request a new live data,
                            // otherwise we will get immediately last cached value,
                            // which may not be updated with latest results received from network.
                            result.addSource(loadFromDb(), newData -> setValue(FMResult.success(newData))));
                });
            } else {
                onFetchFailed();
                failedSource = dbSource;
                // On failure the cached rows are shown again, carrying the error message, code and
                // error body.
                result.addSource(dbSource, newData ->
                        setValue(FMResult.error(response.getErrorMessage(), newData, response.getCode(), response.getErrorBody())));
            }
        });
    }

    private void setValue(FMResult<ResultType> newValue) {
        // Equal values are skipped; a value posted but not yet delivered is not seen by
        // getValue().
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    /**
     * Returns a {@code LiveData} object that represents the resource that's implemented
     * in the base class.
     *
     * @return a LiveData object with a State
     */
    public LiveData<FMResult<ResultType>> asLiveData() {
        return this.result;
    }

    /**
     * Called to create the API call.
     *
     * @return LiveData containing the ApiResponse.
     */
    public abstract LiveData<ApiResponse<RequestType>> createCall();

    // Called to get the cached data from the database
    public abstract LiveData<ResultType> loadFromDb();

    // Called when the fetch fails. The child class may want to reset components
    // like rate limiter.
    public void onFetchFailed() {
        //No op
    }

    // Called with the data in the database to decide whether to fetch
    public abstract boolean shouldFetch(ResultType data);

    // Called to save the result of the API response into the database.
    public abstract void saveCallResult(RequestType item);

    public void refresh() {
        setValue(FMResult.loading(null));
        if (failedSource != null) {
            result.removeSource(failedSource);
            failedSource = null;
        }
        final LiveData<ResultType> dbSource = loadFromDb();

        result.addSource(dbSource, data -> {
            // Only the first database emission decides whether to fetch. dbSource is re-added
            // later only if the network call fails.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                setValue(FMResult.success(data));
            }
        }) ;

    }
}
