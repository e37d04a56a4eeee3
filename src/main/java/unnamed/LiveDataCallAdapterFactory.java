/*
 * Retrofit asks this factory for an adapter once per service method. It answers only for LiveData
 * return types and takes the response body type from inside ApiResult.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets the app's Retrofit services return LiveData&lt;ApiResult&lt;T&gt;&gt; (LiveDataCallAdapter);
 * other return types are left to Retrofit's own adapters.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next registered factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResult.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData of a service must hold ApiResult<T>");
        }
        // For LiveData<ApiResult<User>>, bodyType is User, and LiveDataCallAdapter is built with
        // that type.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
