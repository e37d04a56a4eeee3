/*
 * Wraps one Retrofit call as LiveData that starts the request when an observer first becomes
 * active. CallCallback delivers the ApiResult through postValue, so the value may arrive from a
 * background thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;
import retrofit2.Call;

public class CallLiveData extends LiveData {

    public final Call call;

    /**
     * compareAndSet keeps the enqueue single even if activation races or repeats after observers
     * leave and return.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    public CallLiveData(LiveDataCallAdapter liveDataCallAdapter, Call call) {
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();
        // the call is only enqueued the first time the LiveData becomes active
        if (started.compareAndSet(false, true)) {
            call.enqueue(new CallCallback(this));
        }
    }

    /**
     * All three posters do the same postValue; CallCallback picks one according to how the call
     * ended.
     */
    public static void postResponse(CallLiveData callLiveData, Object apiResult) {
        callLiveData.postValue(apiResult);
    }

    public static void postNetworkError(CallLiveData callLiveData, Object apiResult) {
        callLiveData.postValue(apiResult);
    }

    public static void postError(CallLiveData callLiveData, Object apiResult) {
        callLiveData.postValue(apiResult);
    }
}
