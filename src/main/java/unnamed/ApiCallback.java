package unnamed;

public interface ApiCallback<T> {
    void onFailure(ApiCall<T> apiCall, Throwable t);

    void onResponse(ApiCall<T> apiCall, HttpResponse<T> httpResponse);
}
