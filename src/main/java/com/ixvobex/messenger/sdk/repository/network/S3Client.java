/*
 * Builds one shared S3Service lazily, with a 100-second read timeout, Gson conversion and the
 * LiveData call adapter. It uses double-checked locking on a volatile field, so concurrent first
 * callers end up with the same instance.
 */
package com.ixvobex.messenger.sdk.repository.network;

import com.ixvobex.messenger.sdk.repository.network.api.LiveDataCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class S3Client {
    /**
     * volatile ensures a thread that sees a non-null value also sees the fully built service.
     */
    public static volatile S3Service sInstance;

    public static S3Service getInstance(){
        if (sInstance == null) {
            synchronized (Retrofit.class) {
                // Second check inside the lock: if two threads both saw null, the one that enters
                // second returns the instance the first one built instead of creating another.
                if (sInstance != null) return sInstance;
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.readTimeout(100L, TimeUnit.SECONDS);
                OkHttpClient httpClient = clientBuilder.build();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Retrofit requires a base URL, but every S3Service method takes a full @Url,
                // which replaces it.
                retrofitBuilder.baseUrl("https://aws.amazon.com/s3/");
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                retrofitBuilder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
                retrofitBuilder.client(httpClient);
                sInstance = retrofitBuilder.build().create(S3Service.class);
            }
        }
        return sInstance;
    }
}
