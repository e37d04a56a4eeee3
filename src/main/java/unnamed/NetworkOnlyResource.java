package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import org.apache.commons.lang3.ObjectUtils;

/**
 * Fetches a resource from the network, saves it off the main thread and exposes its state as LiveData.
 *
 * @param <ResultType>  Type for the Resource data.
 */
public abstract class NetworkOnlyResource<ResultType> {

    /**
     * The request starts on the first asLiveData call, once a subclass's own fields are set (its
     * createCall reads them).
     */
    public NetworkOnlyResource(final AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        this.result = new MediatorLiveData<>();
    }

    public abstract LiveData<ApiResult<ResultType>> createCall();

    public LiveData<Resource<ResultType>> asLiveData() {
        if (!started) {
            started = true;
            fetchFromNetwork();
        }
        return result;
    }

    /**
     * By default the response data is passed on unchanged. Override this to transform it before it
     * is saved.
     */
    public ResultType processResponse(final ApiResult<ResultType> response) {
        return response.data;
    }

    public abstract void saveCallResult(ResultType data);

    public void fetchFromNetwork() {
        // Each fetch reuses the same LiveData, so anything obtained from asLiveData before a later
        // fetch keeps receiving updates.
        result.setValue(Resource.loading(null));

        final LiveData<ApiResult<ResultType>> apiResponse = createCall();

        result.addSource(apiResponse, response -> {
            // Detached after the first response, so only one response is handled per call.
            result.removeSource(apiResponse);

            if (response.isSuccessful()) {
                // Save the result off the main thread, then publish it on the main thread.
                appExecutors.getDiskIO().execute(() -> {
                    final ResultType data = processResponse(response);
                    saveCallResult(data);

                    appExecutors.getMainThread().execute(() -> {
                        final Resource<ResultType> resource = Resource.success(data);

                        setResult(resource);
                    });
                });
            } else {
                // Errors are published straight away, with nothing saved and no thread hop.
                setResult(
                        Resource.error(response.message, null, response.code, response.errorBody)
                );
            }
        });
    }

    public final AppExecutors appExecutors;

    private boolean started;

    public MediatorLiveData<Resource<ResultType>> result;

    /**
     * Sets the result if the result is different.
     */
    public final void setResult(final Resource<ResultType> resource) {
        if (ObjectUtils.equals(result.getValue(), resource)) {
            return;
        }

        result.setValue(resource);
    }
}
