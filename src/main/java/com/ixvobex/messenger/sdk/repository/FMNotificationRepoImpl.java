/*
 * Sends the device's push notification token to the server on the disk-IO executor and reports
 * progress through a LiveData of FMResult. The token is saved in CorePreferences before the
 * request is made, so it stays stored even when the call fails. Callers observe the returned
 * LiveData, which receives loading and then success or an error. Error results carry the server's
 * parsed ErrorBody when the error body can be read as JSON.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.ErrorBody;
import com.ixvobex.messenger.sdk.repository.models.FMNotificationToken;
import com.ixvobex.messenger.sdk.repository.network.FMNotificationService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.google.gson.Gson;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class FMNotificationRepoImpl implements FMNotificationRepo {
    @NotNull
    public final ChatServiceDatabase database;
    @NotNull
    public final FMNotificationService fmNotificationService;
    @NotNull
    public final AppExecutors appExecutors;

    /**
     * Each dependency is checked at once and the constructor throws on null, rather than failing
     * later on a worker thread.
     */
    public FMNotificationRepoImpl(@NotNull ChatServiceDatabase database, @NotNull FMNotificationService fmNotificationService, @NotNull AppExecutors appExecutors) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(fmNotificationService, "fmNotificationService");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");

        this.database = database;
        this.fmNotificationService = fmNotificationService;
        this.appExecutors = appExecutors;
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final FMNotificationService getFmNotificationService() {
        return this.fmNotificationService;
    }

    @Override
    @NotNull
    public MutableLiveData<FMResult<Void>> setNotificationToken(@NotNull final String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // The LiveData is returned before the background task runs, and values are set with
        // postValue because they come from a worker thread; if loading and the final result are
        // posted close together, observers may only see the last one.
        final MutableLiveData result = new MutableLiveData();
        FMLog.INSTANCE.i("setNotificationToken: " + token);
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public final void run() {
                CorePreferences.INSTANCE.setNotificationToken(token);
                FMNotificationToken notificationToken = new FMNotificationToken(token);
                // Loading is posted only after the token is stored locally and just before the
                // blocking request.
                result.postValue(
                        FMResult.loading(null)
                );
                Response<Void> response;
                try {
                    // execute() blocks this executor thread until the server answers, so no
                    // callback is needed.
                    response = getFmNotificationService().setNotificationToken(notificationToken).execute();
                } catch (IOException e) {
                    // No answer from the server: reported like a failed request.
                    FMLog.INSTANCE.e(e.toString());
                    result.postValue(FMResult.error(e.getMessage(), null));
                    return;
                }
                FMLog log = FMLog.INSTANCE;
                String message = response.message();
                Intrinsics.checkExpressionValueIsNotNull(message, "response.message()");
                log.i(message);
                Intrinsics.checkExpressionValueIsNotNull(response, "response");
                // isSuccessful is true for HTTP status codes 200 to 299.
                if (response.isSuccessful()) {
                    result.postValue(FMResult.success(null));
                } else {
                    // A non-2xx answer is reported with its message, status code and the ErrorBody
                    // decoded from the raw error body.
                    try {
                        // a missing error body ends up in the fallback error below
                        result.postValue(FMResult.error(response.message(),
                                null,
                                response.code(),
                                (new Gson()).fromJson(response.errorBody().string(), ErrorBody.class)));
                    } catch (Exception e) {
                        FMLog.INSTANCE.e(e.toString());
                        // This fallback drops the status code and ErrorBody, keeping only the HTTP
                        // message.
                        result.postValue(FMResult.error(response.message(), null));
                    }
                }

            }
        });
        return result;
    }
}
