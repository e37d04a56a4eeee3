package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.Objects;

/**
 * A resource that comes from the network only: one request, its answer saved off the main thread,
 * then published. The request starts on the main thread after construction, so a subclass may set
 * its fields after calling super.
 */
public abstract class FMNetworkResource<RequestType> {

    public final MediatorLiveData<FMResult<RequestType>> result = new MediatorLiveData<>();

    public final AppExecutors appExecutors;

    public FMNetworkResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        setValue(FMResult.loading(null));
        appExecutors.mainThread().execute(this::fetchFromNetwork);
    }

    /**
     * Called to create the API call.
     */
    public abstract LiveData<ApiResponse<RequestType>> createCall();

    /**
     * Called on the disk executor with the body of a successful answer; the body may be null.
     */
    public abstract void saveCallResult(RequestType item);

    public RequestType processResponse(ApiResponse<RequestType> response) {
        return response.getBody();
    }

    public void onFetchFailed() {
        // No op
    }

    private void fetchFromNetwork() {
        final LiveData<ApiResponse<RequestType>> networkCall = createCall();
        result.addSource(networkCall, response -> {
            // Only the first answer of the call is handled.
            result.removeSource(networkCall);
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute(() -> {
                    RequestType body = processResponse(response);
                    saveCallResult(body);
                    setValue(FMResult.success(body));
                });
            } else {
                onFetchFailed();
                setValue(FMResult.error(response.getErrorMessage(), null, response.getCode(), response.getErrorBody()));
            }
        });
    }

    /**
     * Starts the same request again.
     */
    public void refresh() {
        setValue(FMResult.loading(null));
        appExecutors.mainThread().execute(this::fetchFromNetwork);
    }

    private void setValue(FMResult<RequestType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    public LiveData<FMResult<RequestType>> asLiveData() {
        return result;
    }
}
