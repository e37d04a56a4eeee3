/*
 * Retrofit CallAdapter that turns each Call into a CallLiveData, whose request starts once it
 * gains an active observer; responseType hands Retrofit the body type given at construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResult<R>>> {

    public final Type type;

    public LiveDataCallAdapter(Type responseType) {
        this.type = responseType;
    }


    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public LiveData<ApiResult<R>> adapt(Call<R> call) {
        return new CallLiveData(this, call);
    }
}
