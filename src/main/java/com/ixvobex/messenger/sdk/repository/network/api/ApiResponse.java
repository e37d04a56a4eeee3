package com.ixvobex.messenger.sdk.repository.network.api;

import com.google.gson.Gson;
import com.ixvobex.messenger.sdk.repository.models.ErrorBody;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.net.HttpURLConnection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

/**
 * One answer of an SDK REST call as the resources read it: the HTTP code, the body on success, and
 * on failure a message and the server's error body. A call that fails without an answer is code
 * 500 with the throwable's message.
 */
public final class ApiResponse<T> {

    public final int code;

    @Nullable
    public final T body;

    @Nullable
    public final String errorMessage;

    @Nullable
    public final ErrorBody errorBody;

    public ApiResponse(@NotNull Throwable error) {
        this.code = HttpURLConnection.HTTP_INTERNAL_ERROR;
        this.body = null;
        this.errorMessage = error.getMessage();
        this.errorBody = null;
    }

    public ApiResponse(@NotNull Response<T> response) {
        this.code = response.code();
        if (response.isSuccessful()) {
            this.body = response.body();
            this.errorMessage = null;
            this.errorBody = null;
        } else {
            ErrorBody parsed = null;
            if (response.errorBody() != null) {
                try {
                    parsed = new Gson().fromJson(response.errorBody().string(), ErrorBody.class);
                } catch (Exception e) {
                    FMLog.INSTANCE.e("ApiResponse: error body not readable: " + e);
                }
            }
            this.body = null;
            this.errorBody = parsed;
            String message = parsed != null ? parsed.getMessage() : null;
            this.errorMessage = message != null && !message.isEmpty() ? message : response.message();
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Nullable
    public T getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public ErrorBody getErrorBody() {
        return errorBody;
    }
}
