/*
 * Receives the outcome of an enqueued Retrofit call and posts it into the owning CallLiveData as
 * an ApiResult. An IOException becomes a fixed network-error message, and any other failure wraps
 * the throwable. Every response, successful or not, is wrapped whole.
 */
package unnamed;

import java.io.IOException;
import retrofit2.Call;
import retrofit2.Response;

public class CallCallback implements retrofit2.Callback {

    public final CallLiveData callLiveData;

    public CallCallback(CallLiveData callLiveData) {
        this.callLiveData = callLiveData;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        if (throwable instanceof IOException) {
            CallLiveData.postNetworkError(callLiveData, new ApiResult("Network error. Please try again later"));
        } else {
            CallLiveData.postError(callLiveData, new ApiResult(throwable));
        }
        // Logged after posting for both kinds of failure.
        Logger2.b("LiveDataCallAdapter onFailure conversion issue, %s", throwable.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        CallLiveData.postResponse(callLiveData, new ApiResult(response));
    }
}
