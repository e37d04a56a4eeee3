/*
 * Declares the Retrofit call that registers a push notification token with the account.
 */
package com.ixvobex.messenger.sdk.repository.network;

import com.ixvobex.messenger.sdk.repository.models.FMNotificationToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.Call;

public interface FMNotificationService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @POST("/v1/accounts/fcm_tokens")
    Call<Void> setNotificationToken(@Body @Nullable FMNotificationToken tokenPost);
}
