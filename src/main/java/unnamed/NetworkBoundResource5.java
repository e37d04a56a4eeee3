/*
 * Combines a database LiveData and one network call into a single Resource stream held in result.
 * The constructor calls start, which emits loading, waits for the first database value and lets
 * shouldFetch decide whether to call createCall. A successful response is saved on the disk
 * executor and the database is then reread, while a failure re-emits the cached data as an error.
 * Because start runs inside the constructor, subclass overrides run before any subclass
 * constructor body.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Objects;

@Deprecated
public abstract class NetworkBoundResource5<ResultType, RequestType> {
    public final DiskNetworkMainExecutors appExecutors;

    public MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public NetworkBoundResource5(DiskNetworkMainExecutors appExecutors) {
        this.appExecutors = appExecutors;
        start();
    }

    public LiveData<Resource<ResultType>> getResult() {
        return result;
    }

    public void start() {
        setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Removing the source first means the fetch decision is made only on the first
            // database value.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                observeSource(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    public final void observeSource(LiveData<ResultType> dbSource){
        final LiveData<ApiResult<RequestType>> apiResponse = createCall();
        // While the call is pending, database changes are re-emitted as loading with the cached
        // data.
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                appExecutors.getDiskIO().execute(() -> {
                    saveCallResult(processResponse(response));
                    // addSource has to run on the main thread, so the fresh loadFromDb source is
                    // attached there after saving.
                    appExecutors.getMainThread().execute(() -> result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
                });
            } else {
                onFetchFailed();
                result.addSource(dbSource, newData -> setValue(Resource.error(response.message, newData, response.code, response.errorBody)));
            }
        });
    }

    public void onFetchFailed() {
    }

    /**
     * Skips a value equal to the current one. postValue lets this run from any thread, but the
     * comparison ignores values still waiting to be posted.
     */
    public final void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    public RequestType processResponse(ApiResult<RequestType> response) {
        return response.data;
    }

    public abstract void saveCallResult(RequestType item);

    public abstract boolean shouldFetch(ResultType data);

    public abstract LiveData<ResultType> loadFromDb();

    public abstract LiveData<ApiResult<RequestType>> createCall();

}
