package com.ixvobex.messenger.sdk.repository.network;

import com.ixvobex.messenger.sdk.repository.network.api.LiveDataCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import unnamed.hk2;
import unnamed.mw2;
import unnamed.rw2;

/**
 * Holds one shared S3Service built with LiveDataCallAdapterFactory, so its LiveData methods can be
 * created.
 */
public class S3Client {
    public static S3Service sInstance;

    public static S3Service getInstance(){
        if (sInstance == null) {
            synchronized (mw2.class) {
                hk2.a clientBuilder = new hk2.a();
                // The 100 second value is set on the shared client, so it applies to every
                // S3Service call.
                clientBuilder.a(100L, TimeUnit.SECONDS);
                hk2 httpClient = clientBuilder.a();
                mw2.b retrofitBuilder = new mw2.b();
                retrofitBuilder.a("https://aws.amazon.com/s3/");
                retrofitBuilder.a(rw2.a());
                retrofitBuilder.a(new LiveDataCallAdapterFactory());
                retrofitBuilder.a(httpClient);
                sInstance = retrofitBuilder.a().a(S3Service.class);
            }
        }
        return sInstance;
    }
}
