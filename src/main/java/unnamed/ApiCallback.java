/*
 * Receives a Retrofit call's outcome: its error or its HTTP response.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

public interface ApiCallback<T> {
    void onFailure(Call<T> apiCall, Throwable t);

    void onResponse(Call<T> apiCall, Response<T> httpResponse);
}
