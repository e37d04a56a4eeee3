package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.ErrorBody;

import java.util.Objects;

/**
 * A value loaded from the database or the network together with its state: LOADING (data may be
 * the cached value shown meanwhile), SUCCESS, ERROR (message, HTTP code and error body) or CACHE.
 * Paged loads also carry whether more (or older) pages exist and whether the plan limited the data.
 */
public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    @Nullable
    public Integer code;
    @Nullable
    public ErrorBody errorBody;
    @Nullable
    public Object extra;
    public boolean hasMore;
    public boolean hasOlder;
    public boolean dataLimited;
    public int page;
    public int total;
    @Nullable
    public Object nextPage;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> success(@Nullable T data, boolean hasMore) {
        Resource<T> resource = success(data);
        resource.hasMore = hasMore;
        return resource;
    }

    public static <T> Resource<T> success(@Nullable T data, boolean hasMore, boolean hasOlder, @Nullable Boolean dataLimited) {
        Resource<T> resource = success(data, hasMore);
        resource.hasOlder = hasOlder;
        resource.dataLimited = dataLimited != null && dataLimited;
        return resource;
    }

    /** A page of a list: which page it is and how many items there are in all. */
    public static <T> Resource<T> success(@Nullable T data, int page, int total) {
        Resource<T> resource = success(data);
        resource.page = page;
        resource.total = total;
        return resource;
    }

    /** A list loaded page by page: more pages remain unless all were loaded. */
    public static <T> Resource<T> success(@Nullable T data, boolean loadedAll, @Nullable Object nextPage) {
        Resource<T> resource = success(data, !loadedAll);
        resource.nextPage = nextPage;
        return resource;
    }

    /** Passes on the message and the extra value (an HTTP code or other detail) of a source result. */
    public static <T> Resource<T> success(@Nullable T data, @Nullable String message, @Nullable Object extra) {
        Resource<T> resource = new Resource<>(Status.SUCCESS, data, message);
        resource.extra = extra;
        if (extra instanceof Integer) {
            resource.code = (Integer) extra;
        }
        return resource;
    }

    public static <T> Resource<T> error(@Nullable String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> error(@Nullable String message, @Nullable T data, @Nullable Integer code, @Nullable ErrorBody errorBody) {
        Resource<T> resource = error(message, data);
        resource.code = code;
        resource.errorBody = errorBody;
        return resource;
    }

    public static <T> Resource<T> error(@Nullable String message, @Nullable T data, @Nullable ErrorBody errorBody, @Nullable Boolean dataLimited) {
        Resource<T> resource = error(message, data);
        resource.errorBody = errorBody;
        resource.dataLimited = dataLimited != null && dataLimited;
        return resource;
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    /** Cached data is shown while a fresh copy is fetched: still loading. */
    public static <T> Resource<T> refreshing(@Nullable T data) {
        return loading(data);
    }

    public static <T> Resource<T> cached(@Nullable T data) {
        return new Resource<>(Status.CACHE, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> other = (Resource<?>) o;
        return status == other.status && hasMore == other.hasMore
                && Objects.equals(message, other.message) && Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, message, hasMore);
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
