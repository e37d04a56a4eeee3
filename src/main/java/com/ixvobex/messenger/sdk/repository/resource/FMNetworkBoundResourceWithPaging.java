/*
 * Subclasses supply the database query, the fetch decision, the request for a cursor and the save.
 * Control runs from the constructor to init on the main thread, then either to a database-only
 * view or to fetchFromNetwork. Each successful page is saved on the disk executor and its cursor
 * stored. The main thread then re-attaches the database source and, with autoFetchNextPage, asks
 * for the next page. nextCursor and fetching are shared by these threads and by callers of
 * fetchNextPage and refresh.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.Meta;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * A paged list backed by the database and the network. The first database answer decides whether
 * to fetch; fetched pages are saved off the main thread and the database is read again, so
 * observers always get the stored rows. Pages are chained by the "next" cursor of each answer.
 */
public abstract class FMNetworkBoundResourceWithPaging<ResultType> {

    public final MediatorLiveData<FMResult<List<ResultType>>> result = new MediatorLiveData<>();

    public final AppExecutors appExecutors;

    /**
     * When true, each saved page starts the next one until a page comes back with no next cursor.
     */
    public final boolean autoFetchNextPage;

    /**
     * Null means no further page; an empty "next" is also stored as null.
     */
    @Nullable
    public volatile String nextCursor;

    /**
     * Set before a fetch is posted, so a second fetchNextPage returns early; cleared once the
     * answer is handled.
     */
    public volatile boolean fetching = false;

    /**
     * Kept so attachDbSource can remove the old query before adding a new one; otherwise every
     * page would leave another source feeding result.
     */
    @Nullable
    private LiveData<List<ResultType>> dbSource;

    public FMNetworkBoundResourceWithPaging(AppExecutors appExecutors, boolean autoFetchNextPage) {
        this.appExecutors = appExecutors;
        this.autoFetchNextPage = autoFetchNextPage;
        setValue(FMResult.loading(null));
        // addSource on a MediatorLiveData must run on the main thread, so init is posted there.
        appExecutors.mainThread().execute(this::init);
    }

    public abstract LiveData<List<ResultType>> loadFromDb();

    public abstract boolean shouldFetch(@Nullable List<ResultType> data);

    public abstract LiveData<ApiResponse<Collection<ResultType>>> createCall(@Nullable String nextPage);

    public abstract void saveCallResult(Collection<ResultType> item);

    private void init() {
        final LiveData<List<ResultType>> firstSource = loadFromDb();
        result.addSource(firstSource, data -> {
            // Only the first database answer decides whether to fetch.
            result.removeSource(firstSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(null, data);
            } else {
                // hasMore is false here: no page was fetched, so nextCursor is still null.
                setValue(FMResult.success(data, false));
                attachDbSource();
            }
        });
    }

    private void attachDbSource() {
        if (dbSource != null) {
            result.removeSource(dbSource);
        }
        dbSource = loadFromDb();
        result.addSource(dbSource, data -> setValue(FMResult.success(data, hasMore())));
    }

    private void fetchFromNetwork(@Nullable String cursor, @Nullable final List<ResultType> cached) {
        fetching = true;
        setValue(FMResult.loading(cached));
        final LiveData<ApiResponse<Collection<ResultType>>> networkCall = createCall(cursor);
        result.addSource(networkCall, response -> {
            result.removeSource(networkCall);
            final Collection<ResultType> collection = response.getBody();
            if (response.isSuccessful() && collection != null) {
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(collection);
                    Meta meta = collection.getMeta();
                    String next = meta != null ? meta.getNext() : null;
                    // For example, a next of "" or a missing meta gives null, so hasMore turns
                    // false and the page chain stops.
                    nextCursor = next == null || next.isEmpty() ? null : next;
                    fetching = false;
                    appExecutors.mainThread().execute(() -> {
                        attachDbSource();
                        if (autoFetchNextPage && hasMore()) {
                            fetchNextPage();
                        }
                    });
                });
            } else {
                fetching = false;
                // nextCursor is left as it was, so after a failed later page fetchNextPage retries
                // the same cursor; the cached list, null for later pages, is carried in the error
                // result.
                setValue(FMResult.error(response.getErrorMessage(), cached, response.getCode(), response.getErrorBody()));
            }
        });
    }

    public synchronized void fetchNextPage() {
        if (fetching || !hasMore()) {
            return;
        }
        fetching = true;
        // Read now, since the disk thread may change nextCursor before the posted fetch runs.
        final String cursor = nextCursor;
        appExecutors.mainThread().execute(() -> fetchFromNetwork(cursor, null));
    }

    public boolean hasMore() {
        return nextCursor != null;
    }

    public void refresh() {
        nextCursor = null;
        appExecutors.mainThread().execute(() -> fetchFromNetwork(null, null));
    }

    private void setValue(FMResult<List<ResultType>> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    public LiveData<FMResult<List<ResultType>>> asLiveData() {
        return result;
    }
}
