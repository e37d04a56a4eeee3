package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.Meta;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * A paged list that comes from the network only. Pages are chained by cursor: the first request
 * sends the cursor given at construction, each later one the "next" cursor of the page before.
 * Each page is saved off the main thread and then published with hasMore set while a next cursor
 * exists. With autoFetchNextPage every page starts the next one until the last.
 */
public abstract class FMNetworkResourceWithPaging<ResultType> {

    public final MediatorLiveData<FMResult<List<ResultType>>> result = new MediatorLiveData<>();

    public final AppExecutors appExecutors;

    public final boolean autoFetchNextPage;

    @Nullable
    public final String firstCursor;

    @Nullable
    public String nextCursor;

    public boolean fetching = false;

    public int page = 0;

    private int generation = 0;

    public FMNetworkResourceWithPaging(AppExecutors appExecutors, boolean autoFetchNextPage, @Nullable String firstCursor) {
        this.appExecutors = appExecutors;
        this.autoFetchNextPage = autoFetchNextPage;
        this.firstCursor = firstCursor;
        setValue(FMResult.loading(null));
        fetchPage(firstCursor);
    }

    public abstract LiveData<ApiResponse<Collection<ResultType>>> createCall(@Nullable String nextPage);

    /**
     * Called on the disk executor with each page of a successful answer.
     */
    public abstract void saveCallResult(Collection<ResultType> item);

    private void fetchPage(@Nullable final String cursor) {
        fetching = true;
        final int gen = generation;
        appExecutors.mainThread().execute(() -> {
            FMLog.INSTANCE.i("FMNetworkResourceWithPaging: fetch page " + page + " cursor=" + cursor);
            final LiveData<ApiResponse<Collection<ResultType>>> networkCall = createCall(cursor);
            result.addSource(networkCall, response -> {
                result.removeSource(networkCall);
                final Collection<ResultType> collection = response.getBody();
                if (response.isSuccessful() && collection != null) {
                    appExecutors.diskIO().execute(() -> {
                        saveCallResult(collection);
                        synchronized (this) {
                            if (gen != generation) {
                                return;
                            }
                            Meta meta = collection.getMeta();
                            String next = meta != null ? meta.getNext() : null;
                            nextCursor = next == null || next.isEmpty() ? null : next;
                            fetching = false;
                            setValue(FMResult.success(collection.getData(), hasMore()));
                            if (autoFetchNextPage && hasMore()) {
                                fetchNextPage();
                            }
                        }
                    });
                } else {
                    synchronized (this) {
                        if (gen != generation) {
                            return;
                        }
                        fetching = false;
                        setValue(FMResult.error(response.getErrorMessage(), null, response.getCode(), response.getErrorBody()));
                    }
                }
            });
        });
    }

    /**
     * Only one page request runs at a time; a call while one is in flight, or after the last page,
     * does nothing.
     */
    public synchronized void fetchNextPage() {
        if (fetching || !hasMore()) {
            FMLog.INSTANCE.v("FMNetworkResourceWithPaging: no next page to fetch");
            return;
        }
        page++;
        fetchPage(nextCursor);
    }

    public boolean hasMore() {
        return nextCursor != null;
    }

    /**
     * Starts again from the first cursor.
     */
    public synchronized void refresh() {
        generation++;
        page = 0;
        nextCursor = null;
        setValue(FMResult.loading(null));
        fetchPage(firstCursor);
    }

    public int getPage() {
        return page;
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
