/*
 * Loads a paged list from the network only, keeping page counters and publishing loading, success
 * and error states through one MediatorLiveData. Subclasses supply createCall for a page and
 * saveCallResult for storing a response. asLiveData starts page 1 on first use, and refresh
 * restarts from page 1. Each response updates the counters from its Meta. fetchNextPage moves
 * forward only when no request is pending and pages remain, and with autoFetchEnabled each
 * successful page chains the next until the last.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Meta;

import java.util.List;
import androidx.lifecycle.MediatorLiveData;

public abstract class NetworkOnlyPagedResource<ResultType> {
    public final AppExecutors appExecutors;
    /**
     * When true, each successful page that is not the last calls fetchNextPage from the response
     * handler.
     */
    public boolean autoFetchEnabled;
    /**
     * One-based page of the latest response, or the page fetchNextPage requested before its
     * response arrives.
     */
    public int currentPage;
    /**
     * Set when a request is attached and cleared when its response arrives; fetchNextPage skips
     * while it is set, but init and refresh start page 1 regardless of it.
     */
    public boolean fetching;
    /**
     * Total pages from the latest response's Meta; it starts at 1, so hasMore is false until a
     * response reports more.
     */
    public int lastPage;
    public final MediatorLiveData<Resource<List<ResultType>>> resultLiveData;

    public abstract LiveData<ApiResult<Collection<ResultType>>> createCall(int page, int pageSize);

    public abstract void saveCallResult(Collection<ResultType> collection);

    /**
     * The first page is requested on the first asLiveData (or refresh) call, once a subclass's own
     * fields are set (its createCall reads them).
     */
    public NetworkOnlyPagedResource(AppExecutors appExecutors, boolean autoFetchEnabled) {
        this.resultLiveData = new MediatorLiveData<>();
        this.currentPage = 1;
        this.lastPage = 1;
        this.fetching = false;
        this.appExecutors = appExecutors;
        this.autoFetchEnabled = autoFetchEnabled;
    }

    /**
     * Makes only the first asLiveData call start page 1; later calls return the same LiveData.
     * refresh also sets it.
     */
    private boolean started;

    public LiveData<Resource<List<ResultType>>> asLiveData() {
        if (!started) {
            init();
        }
        return this.resultLiveData;
    }

    public final void init() {
        Logger2.debug("Function: init()", new Object[0]);
        started = true;
        fetchFromNetwork(1);
    }

    public void refresh() {
        Logger2.debug("Function: refresh()", new Object[0]);
        started = true;
        this.currentPage = 1;
        this.lastPage = 1;
        setValue(Resource.loading(null));
        fetchFromNetwork(1);
    }

    public void setValue(Resource<List<ResultType>> resource) {
        Logger2.debug("Function: setValue()", new Object[0]);
        // Equal resources are not posted again; postValue delivers on the main thread, so several
        // quick posts may reach observers as only the last one.
        if (!java.util.Objects.equals(this.resultLiveData.getValue(), resource)) {
            Logger2.debug("setValue -> newValue.hasMore=%s, Status=%s", Boolean.valueOf(resource.hasMore), resource.status.toString());
            this.resultLiveData.postValue(resource);
        }
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public boolean hasMore() {
        Logger2.debug("Function: hasMore()", new Object[0]);
        // Example: after a response for page 2 of 5, 2 < 5 gives true; at page 5 of 5 it gives
        // false.
        return this.currentPage < this.lastPage;
    }

    public void fetchNextPage() {
        Logger2.debug("Function: fetchNextPage()", new Object[0]);
        if (this.fetching) {
            Logger2.debug("fetchNextPage - Still busy with previous network fetch", new Object[0]);
        } else if (hasMore()) {
            Logger2.debug("fetchNextPage - Has mare pages to fetch", new Object[0]);
            // Advanced before the request so a second call sees the new page; the response later
            // overwrites it with the page its Meta reports.
            this.currentPage++;
            fetchFromNetwork(this.currentPage);
        } else {
            Logger2.debug("fetchNextPage - No more pages to fetch", new Object[0]);
        }
    }

    /**
     * Hook for subclasses to transform a response before saving; by default it returns the
     * response data unchanged.
     */
    public Collection<ResultType> processResponse(ApiResult<Collection<ResultType>> apiResponse) {
        return apiResponse.data;
    }

    public final void fetchFromNetwork(int page) {
        Logger2.info("Function: fetchFromNetwork(page=%s)", Integer.valueOf(page));
        this.fetching = true;
        // Every request asks for a page size of 50.
        LiveData<ApiResult<Collection<ResultType>>> createCall = createCall(page, 50);
        setValue(Resource.loading(null));
        Logger2.info("Attach network source", new Object[0]);
        this.resultLiveData.addSource(createCall, apiResponse -> {
            Logger2.info("Get value back from network source", new Object[0]);
            // The source is removed on its first value, so each request is answered at most once
            // and later emissions from that LiveData are ignored.
            this.resultLiveData.removeSource(createCall);
            this.fetching = false;
            if (apiResponse != null && apiResponse.isSuccessful()) {
                Collection<ResultType> body = apiResponse.data;
                if (body != null && body.getMeta() != null) {
                    Logger2.info("Network fetch was successful", new Object[0]);
                    Logger2.info("Call saveCallResult()", new Object[0]);
                    // Saving runs on the disk IO executor and does not hold back the success state
                    // set below, so observers may see a page before it is stored; a save failure
                    // then posts an error.
                    this.appExecutors.diskIO().execute(() -> {
                        try {
                            saveCallResult(processResponse(apiResponse));
                        } catch (Exception e) {
                            Logger2.error(e);
                            setValue(Resource.error(apiResponse.getErrorMessage(), null));
                        }
                    });
                    Meta meta = apiResponse.data.getMeta();
                    Logger2.info("fetchFromNetwork response - page " + meta.getPage() + " of " + meta.getTotalPages(), new Object[0]);
                    // Example: Meta page 2 of 3 sets currentPage 2 and lastPage 3, posts success
                    // with hasMore true and, with auto fetch enabled, requests page 3.
                    this.currentPage = meta.getPage();
                    this.lastPage = meta.getTotalPages();
                    setValue(Resource.success(apiResponse.data.component1(), hasMore()));
                    if (this.currentPage == this.lastPage) {
                        Logger2.info("fetchFromNetwork - on last page", new Object[0]);
                        return;
                    }
                    Logger2.info("fetchFromNetwork - load more pages", new Object[0]);
                    if (this.autoFetchEnabled) {
                        Logger2.info("Auto download enabled, fetch next page automatically", new Object[0]);
                        fetchNextPage();
                    }
                    return;
                }
            }
            Logger2.info("Network fetch failed, return error", new Object[0]);
            // Reached for a null or unsuccessful response, or one whose body or Meta is null; the
            // error carries the response's message when a response exists.
            setValue(Resource.error(apiResponse != null ? apiResponse.getErrorMessage() : null, null));
        });
    }
}
