/*
 * Merges a database LiveData and a network call into a single LiveData of Resource values. The
 * constructor runs load at once, so a subclass's loadFromDb and shouldFetch are called before that
 * subclass's own fields are set. load waits for the first cached value and either reports success
 * or hands off to setSource, which saves a successful response on the disk executor and then
 * watches the database again on the main thread, or reports an error carrying the cached data.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public abstract class NetworkBoundResource4<ResultType, RequestType>  {

    public MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    public final DiskNetworkMainExecutors appExecutors;

    public NetworkBoundResource4(DiskNetworkMainExecutors appExecutors) {
        this.appExecutors = appExecutors;
        load();
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    public final void setValue(Resource<ResultType> newValue) {
        // Skips a value equal to the current one; postValue lets this run from any thread.
        if (!java.util.Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    public void load() {
        setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // The source is removed on its first value, so only that first cached value decides
            // whether to fetch.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                setValue(Resource.refreshing(data));
                setSource(dbSource);
            } else {
                setValue(Resource.success(data));
            }
        });
    }

    public final void setSource(LiveData<ResultType> dbSource) {
        final LiveData<ApiResult<RequestType>> apiResponse = createCall();
        setValue(Resource.loading(null));

        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);

            if (response.isSuccessful()) {
                appExecutors.getDiskIO().execute(() -> {
                        saveCallResult(processResponse(response));
                        appExecutors.getMainThread().execute(() -> {
                            // This fresh database LiveData stays attached, so every later change
                            // to the stored data is emitted as success.
                            result.addSource(loadFromDb(), newData -> {
                                setValue(Resource.success(newData));
                            });

                        });

                    });
            } else {
                onFetchFailed();
                result.addSource(dbSource, newData -> setValue(
                        Resource.error(response.message, newData, response.code, response.errorBody)));
            }
        });
    }

    public RequestType processResponse(ApiResult<RequestType> response) {
        return response.data;
    }

    public abstract void saveCallResult(RequestType item);

    public abstract boolean shouldFetch(ResultType data);

    public abstract LiveData<ResultType> loadFromDb();

    public abstract LiveData<ApiResult<RequestType>> createCall();

    public void onFetchFailed() {}
}
