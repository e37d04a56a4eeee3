/*
 * Subclasses supply the database query, the paged API call, the save step and the fetch decision,
 * and this class wires them into one MediatorLiveData. On construction, the database source
 * decides between publishing cached rows and fetching page one. Each network response sets
 * currentPage and totalPages from its Meta, saves the data on the disk executor and publishes
 * success with hasMore. Later pages come through fetchNextPage, called either by the caller or
 * automatically when autoFetchNextPage is set.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Meta;

import java.util.List;
import androidx.lifecycle.MediatorLiveData;

/**
 * Paged list backed by a local database and a network API; it publishes Resource states through
 * result. Pages are requested 50 at a time.
 */
public abstract class PagedResource<ResultType> {
    public final DiskNetworkMainExecutors appExecutors;
    public boolean autoFetchNextPage;
    /**
     * currentPage and totalPages both start at 1, so hasMore is false until a response's Meta
     * reports more pages.
     */
    public int currentPage = 1;
    public LiveData<List<ResultType>> dbSource;
    /**
     * Tracks whether dbSource is currently attached to result. MediatorLiveData.addSource rejects
     * the same LiveData with a different observer, so it has to be removed before it is re-added.
     */
    public boolean dbSourceAttached = false;
    /**
     * Guards fetchNextPage against overlapping requests; it is set when a call starts and cleared
     * when its response arrives.
     */
    public boolean fetchingFromNetwork = false;
    public final MediatorLiveData<Resource<List<ResultType>>> result = new MediatorLiveData<>();
    public int totalPages = 1;

    public abstract LiveData<ApiResult<Collection<ResultType>>> createCall(int page, int pageSize);

    public abstract LiveData<List<ResultType>> loadFromDb();

    public abstract void saveCallResult(Collection<ResultType> collection);

    public abstract boolean shouldFetch(List<ResultType> list);

    public PagedResource(DiskNetworkMainExecutors appExecutors, boolean autoFetchNextPage) {
        this.appExecutors = appExecutors;
        this.autoFetchNextPage = autoFetchNextPage;
        // init runs inside this constructor, so loadFromDb is called before any subclass
        // constructor body runs and must not depend on fields set there.
        init();
    }

    public final void init() {
        Logger2.debug("Function: init()");
        Logger2.debug("Attach db source");
        // When shouldFetch is true, fetchFromNetwork(1) replaces this observer with its own on the
        // same db LiveData. Otherwise the cached rows are published as success with hasMore false.
        this.result.addSource(createDbSource(), dbData -> {
            Logger2.debug("Get value back from db source");
            if (shouldFetch(dbData)) {
                fetchFromNetwork(1);
            } else {
                setValue(Resource.success(dbData, false));
            }
        });
    }

    /**
     * Reuses the LiveData that is already loaded: if it is attached, it is first removed from
     * result so the caller can add it again with a new observer. If it is not attached, loadFromDb
     * supplies a fresh one.
     */
    public final LiveData<List<ResultType>> createDbSource() {
        Logger2.debug("Function: createDbSource()");
        if (this.dbSourceAttached) {
            this.result.removeSource(this.dbSource);
        } else {
            this.dbSource = loadFromDb();
        }
        this.dbSourceAttached = true;
        return this.dbSource;
    }

    /**
     * Because dbSource is cleared, the next createDbSource calls loadFromDb again.
     */
    public final void removeDbSource() {
        Logger2.debug("Function: removeDbSource()");
        if (this.dbSourceAttached) {
            this.result.removeSource(this.dbSource);
        }
        this.dbSourceAttached = false;
        this.dbSource = null;
    }

    public LiveData<Resource<List<ResultType>>> getResult() {
        return this.result;
    }

    public void setValue(Resource<List<ResultType>> newValue) {
        Logger2.debug("Function: setValue()");
        // Equal values are skipped, so repeating a state posts nothing. postValue delivers on the
        // main thread later, and of several quick posts only the last may reach observers.
        if (!java.util.Objects.equals(this.result.getValue(), newValue)) {
            Logger2.debug("setValue -> newValue.hasMore=%s, Status=%s", Boolean.valueOf(newValue.hasMore), newValue.status.toString());
            this.result.postValue(newValue);
        }
    }

    public void refresh() {
        Logger2.debug("Function: refresh()");
        // Both counters go back to 1, so hasMore stays false until page one's Meta arrives.
        this.currentPage = 1;
        this.totalPages = 1;
        setValue(Resource.loading(null));
        fetchFromNetwork(1);
    }

    /**
     * Example: currentPage 2, totalPages 5 and no fetch in flight, so currentPage becomes 3 and
     * page 3 is requested. The response's Meta later overwrites currentPage.
     */
    public void fetchNextPage() {
        Logger2.debug("Function: fetchNextPage()");
        if (this.fetchingFromNetwork) {
            Logger2.debug("fetchNextPage - Still busy with previous network fetch", new Object[0]);
        } else if (hasMore()) {
            Logger2.debug("fetchNextPage - Has mare pages to fetch", new Object[0]);
            this.currentPage++;
            fetchFromNetwork(this.currentPage);
        } else {
            Logger2.debug("fetchNextPage - No more pages to fetch", new Object[0]);
        }
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public boolean hasMore() {
        Logger2.debug("Function: hasMore()");
        // Example: after page 3 of 5, 3 < 5 gives true; after page 5 of 5 it gives false.
        return this.currentPage < this.totalPages;
    }

    /**
     * Default extraction of the response body passed to saveCallResult; subclasses can override it
     * to transform the data first.
     */
    public Collection<ResultType> processResponse(ApiResult<Collection<ResultType>> response) {
        return (Collection) response.data;
    }

    public final void fetchFromNetwork(final int page) {
        Logger2.info("Function: fetchFromNetwork(page=%s)", Integer.valueOf(page));
        this.fetchingFromNetwork = true;
        // The page size is fixed at 50, and the call is created before the loading state is
        // posted.
        final LiveData<ApiResult<Collection<ResultType>>> apiResponse = createCall(page, 50);
        setValue(Resource.loading(null));
        Logger2.info("Attach db source");
        // Only page one re-attaches the db source. Its first emission is published as loading with
        // the cached rows, and then the source is detached, so later db changes are no longer
        // forwarded.
        if (page == 1) {
            this.result.addSource(createDbSource(), dbData -> {
                Logger2.info("Get value back from db source");
                setValue(Resource.loading(dbData));
                removeDbSource();
            });
        }
        Logger2.info("Attach network source");
        this.result.addSource(apiResponse, response -> {
            Logger2.info("Get value back from network source");
            // The network LiveData is detached after its first value, so each call produces at
            // most one handled response.
            this.result.removeSource(apiResponse);
            this.fetchingFromNetwork = false;
            // Success requires a successful response with non-null data and non-null Meta;
            // anything else falls through to the error state below.
            if (response != null && response.isSuccessful()) {
                Collection<ResultType> apiData = (Collection) response.data;
                if (apiData != null && apiData.getMeta() != null) {
                    Logger2.info("Network fetch was successful");
                    Meta meta = apiData.getMeta();
                    Logger2.info("Call saveCallResult()");
                    // The save runs on the disk executor while the paging update below continues
                    // on the observer thread, so success can be posted before the rows are stored.
                    // A save exception posts an error with the response's message.
                    this.appExecutors.getDiskIO().execute(() -> {
                        try {
                            saveCallResult(processResponse(response));
                        } catch (Exception e) {
                            Logger2.error(e);
                            setValue(Resource.error(response.getErrorMessage(), null));
                        }
                    });
                    Logger2.info("fetchFromNetwork response - page " + meta.getPage() + " of " + meta.getTotalPages());
                    // The counters come from the server's Meta, not from the requested page.
                    // Example: Meta says page 2 of 4, so currentPage is 2, totalPages is 4 and
                    // success is posted with hasMore true.
                    this.currentPage = meta.getPage();
                    this.totalPages = meta.getTotalPages();
                    setValue(Resource.success(apiData.component1(), hasMore()));
                    if (this.currentPage == this.totalPages) {
                        Logger2.info("fetchFromNetwork - on last page");
                        return;
                    }
                    Logger2.info("fetchFromNetwork - load more pages");
                    // fetchingFromNetwork was already cleared above, so fetchNextPage proceeds.
                    // With 3 pages, pages 2 and 3 are requested in turn, and the sequence stops
                    // when currentPage equals totalPages.
                    if (this.autoFetchNextPage) {
                        Logger2.info("Auto download enabled, fetch next page automatically");
                        fetchNextPage();
                        return;
                    }
                    Logger2.info("Attach db source");
                    return;
                }
            }
            // A failed or empty response publishes an error state.
            Logger2.info("Network fetch failed, return error");
            // The error carries the response's message, or null when no response object arrived.
            setValue(Resource.error(response != null ? response.getErrorMessage() : null, null));
        });
    }
}
