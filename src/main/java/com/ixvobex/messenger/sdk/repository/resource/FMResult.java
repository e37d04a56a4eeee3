/*
 * Immutable value that the network resources pass to their observers. The factory methods fix the
 * status and default the other fields to null and hasMore to false. Value equality over all six
 * fields lets the resources' setValue skip posting a result equal to the current one.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.ErrorBody;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The state of one SDK request as its observers see it: a status, the data it carries, and on
 * error the message, HTTP code and parsed error body. Paged resources set hasMore when another page
 * can be fetched.
 */
public final class FMResult<T> {

    /**
     * Never null from the factories, which set SUCCESS, ERROR, LOADING or CACHE.
     */
    @NotNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    /**
     * Holds the HTTP status of a failed answer when the four-argument error form is used; the
     * other factories leave it null.
     */
    @Nullable
    public final Integer code;

    @Nullable
    public final ErrorBody errorBody;

    /**
     * Of the factories, only the two-argument success sets this; all others leave it false.
     */
    public final boolean hasMore;

    public FMResult(@NotNull Status status, @Nullable T data, @Nullable String message,
                    @Nullable Integer code, @Nullable ErrorBody errorBody, boolean hasMore) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
        this.errorBody = errorBody;
        this.hasMore = hasMore;
    }

    @NotNull
    public static <T> FMResult<T> success(@Nullable T data) {
        // Same as success(data, false).
        return new FMResult<>(Status.SUCCESS, data, null, null, null, false);
    }

    @NotNull
    public static <T> FMResult<T> success(@Nullable T data, boolean hasMore) {
        return new FMResult<>(Status.SUCCESS, data, null, null, null, hasMore);
    }

    @NotNull
    public static <T> FMResult<T> error(@Nullable String message, @Nullable T data) {
        // Leaves code and errorBody null.
        return new FMResult<>(Status.ERROR, data, message, null, null, false);
    }

    @NotNull
    public static <T> FMResult<T> error(@Nullable String message, @Nullable T data,
                                        @Nullable Integer code, @Nullable ErrorBody errorBody) {
        return new FMResult<>(Status.ERROR, data, message, code, errorBody, false);
    }

    @NotNull
    public static <T> FMResult<T> loading(@Nullable T data) {
        return new FMResult<>(Status.LOADING, data, null, null, null, false);
    }

    @NotNull
    public static <T> FMResult<T> cache(@Nullable T data) {
        return new FMResult<>(Status.CACHE, data, null, null, null, false);
    }

    @NotNull
    public final Status getStatus() {
        return status;
    }

    @Nullable
    public final T getData() {
        return data;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final Integer getCode() {
        return code;
    }

    @Nullable
    public final ErrorBody getErrorBody() {
        return errorBody;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    /**
     * Compares status, hasMore, data, message, code and errorBody; data uses its own equals, so
     * two results holding equal lists match even when they are different list objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FMResult)) return false;
        FMResult<?> other = (FMResult<?>) o;
        return status == other.status && hasMore == other.hasMore && Objects.equals(data, other.data)
                && Objects.equals(message, other.message) && Objects.equals(code, other.code)
                && Objects.equals(errorBody, other.errorBody);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, keeping the two consistent.
        return Objects.hash(status, data, message, code, errorBody, hasMore);
    }

    @NotNull
    @Override
    public String toString() {
        // Prints all six fields, with data shown through its own toString.
        return "FMResult(status=" + status + ", data=" + data + ", message=" + message + ", code=" + code
                + ", errorBody=" + errorBody + ", hasMore=" + hasMore + ")";
    }
}
