/*
 * Retrofit uses this adapter to return LiveData of ApiResponse for a call. adapt wraps the call in
 * a LiveData that enqueues it once, and the callback posts either the response or the failure as
 * one ApiResponse.
 */
package com.ixvobex.messenger.sdk.repository.network.api;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit call into LiveData that emits one ApiResponse. The call is enqueued the first
 * time the LiveData becomes active, and only then.
 */
public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    private final Type responseType;

    public LiveDataCallAdapter(@NotNull Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        // Retrofit uses this type to pick the converter for the response body.
        return responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        return new LiveData<ApiResponse<R>>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                // The flag stops the call being enqueued again when the LiveData goes inactive and
                // then active, so observing it again never repeats the request.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // postValue can be called from any thread, so this works on whichever
                            // thread Retrofit delivers the callback.
                            postValue(new ApiResponse<>(response));
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            // A failure without an HTTP answer still emits a value, so observers
                            // are not left waiting.
                            postValue(new ApiResponse<R>(throwable));
                        }
                    });
                }
            }
        };
    }
}
