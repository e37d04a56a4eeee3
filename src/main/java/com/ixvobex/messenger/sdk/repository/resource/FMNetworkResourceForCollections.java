/*
 * Constructing the object posts a loading result and schedules fetchFromNetwork on the main
 * thread. Only the first answer of createCall is handled, and its source is then dropped. A
 * successful answer with a body is saved on the disk executor and its data list published.
 * Anything else becomes an error carrying the response's message, code and error body, and refresh
 * runs the whole sequence again.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;
import java.util.Objects;

/**
 * A network-only resource whose answer is a Collection; observers get its data list. One request,
 * no paging. The request starts on the main thread after construction.
 */
public abstract class FMNetworkResourceForCollections<ResultType> {

    public final MediatorLiveData<FMResult<List<ResultType>>> result = new MediatorLiveData<>();

    public final AppExecutors appExecutors;

    public FMNetworkResourceForCollections(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        setValue(FMResult.loading(null));
        appExecutors.mainThread().execute(this::fetchFromNetwork);
    }

    public abstract LiveData<ApiResponse<Collection<ResultType>>> createCall();

    /**
     * Called on the disk executor with the collection of a successful answer.
     */
    public abstract void saveCallResult(Collection<ResultType> items);

    private void fetchFromNetwork() {
        final LiveData<ApiResponse<Collection<ResultType>>> networkCall = createCall();
        result.addSource(networkCall, response -> {
            result.removeSource(networkCall);
            Collection<ResultType> collection = response.getBody();
            // A successful answer with a null body is treated as an error.
            if (response.isSuccessful() && collection != null) {
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(collection);
                    // Published only after saveCallResult returns, so observers see success once
                    // the save is done.
                    setValue(FMResult.success(collection.getData()));
                });
            } else {
                setValue(FMResult.error(response.getErrorMessage(), null, response.getCode(), response.getErrorBody()));
            }
        });
    }

    public void refresh() {
        setValue(FMResult.loading(null));
        appExecutors.mainThread().execute(this::fetchFromNetwork);
    }

    private void setValue(FMResult<List<ResultType>> newValue) {
        // An equal result is not posted again; for example, refresh while the value is already
        // loading(null) posts nothing.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    public LiveData<FMResult<List<ResultType>>> asLiveData() {
        return result;
    }
}
