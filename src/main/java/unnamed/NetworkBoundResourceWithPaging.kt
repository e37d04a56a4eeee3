/*
 * Pages a remote collection into a local database and publishes the stored rows, wrapped as
 * loading, success or error Resources, through one MediatorLiveData. A subclass supplies the page
 * request, the save of a page, the database query and the test of whether stored rows need a
 * fetch. Construction attaches the database source at once, which may start page 1. Each fetch
 * attaches the database source for loading states, plus a one-shot network observer that saves the
 * page on the IO dispatcher, reads page counts from the response meta, then reattaches the
 * database source under a last-page, more-pages or error observer. The page counters, busy flag
 * and attached sources are shared by every method and observer here.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.l4b.app.repository.models.Collection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

import kotlinx.coroutines.GlobalScope
abstract class NetworkBoundResourceWithPaging<ResultType, NetworkResultType>(
    appExecutors: AppExecutors,
    private val autoFetch: Boolean
) {

    companion object {
        /**
         * Passed to every createCall; it lives in the companion, so there is one value for all
         * instances.
         */
        private var pageSize = 50
    }

    private val result = MediatorLiveData<Resource<List<ResultType>>>()
    /**
     * Holds the page last asked for, or after a successful save the page the response meta
     * reports; cancel steps it back when it drops a request for a later page.
     */
    var currentPage = 1
        private set
    /**
     * Comes from the meta of the last saved response; it starts at 1, so hasMore is false until a
     * response says otherwise.
     */
    private var totalPages = 1
    /**
     * Only read here, as the older-data flag of each success Resource.
     */
    var hasOlder = false
        private set
    /**
     * Set false in init; the network observer saves a response only while it is false.
     */
    private var initialized = false
    /**
     * True while dbSource is registered with result; createDbSource uses it to choose between
     * re-registering the same LiveData and querying again.
     */
    private var dbSourceAttached = false
    /**
     * Set from the start of a fetch until its response arrives or cancel runs; fetchMore does
     * nothing while it is true.
     */
    private var networkBusy = false

    /**
     * Set by a subclass's saveCallResult when a page shows that no older pages are wanted (its
     * items went past an age limit): hasMore is false from then on, until refresh.
     */
    @Volatile
    var endReached = false

    /**
     * Kept so the same query can be re-registered with a different observer; nulled by
     * removeDbSource, so the next createDbSource queries anew.
     */
    private var dbSource: LiveData<List<ResultType>>? = null
    /**
     * Holds the pending request, or null; cancel uses it both to detach and to decide whether to
     * roll back currentPage.
     */
    private var networkSource: LiveData<ApiResult<Collection<NetworkResultType>>>? = null

    protected abstract fun createCall(
        page: Int,
        pageSize: Int
    ): LiveData<ApiResult<Collection<NetworkResultType>>>

    /**
     * Runs on the IO dispatcher; an exception publishes an error with no data, and the response's
     * page counts are then not applied.
     */
    protected abstract fun saveCallResult(item: Collection<NetworkResultType>)
    /**
     * Asked on each emission of the database source attached at construction, until a fetch swaps
     * that observer out.
     */
    protected abstract fun shouldFetch(data: List<@JvmSuppressWildcards ResultType>?): Boolean
    protected abstract fun loadFromDb(): LiveData<List<ResultType>>

    protected fun extractBody(response: ApiResult<Collection<NetworkResultType>>): Collection<NetworkResultType>? {
        return response.data
    }

    init {
        init()
    }

    private fun init() {
        initialized = false
        Logger2.debug("Function: init()")
        Logger2.debug("Attach db source")
        // MediatorLiveData observes its sources only while it has active observers, so this
        // callback, and any fetch it starts, waits until something observes asLiveData.
        result.addSource(createDbSource(), Observer { data ->
            Logger2.debug("Get value back from db source")
            if (shouldFetch(data)) {
                fetchFromNetwork(
                    1
                )
            } else {
                setValue(
                    Resource.success(
                        data,
                        false,
                        hasOlder,
                        false
                    )
                )
            }
        })
    }

    private fun fetchFromNetwork(page: Int) {
        Logger2.info("Function: fetchFromNetwork(page=%s)", page)
        networkBusy = true

        val apiResponse = createCall(page, pageSize)
        networkSource = apiResponse

        Logger2.info("Attach db source")
        // createDbSource first removes the same database LiveData, since MediatorLiveData rejects
        // re-adding one source with a different observer; the new observer republishes stored rows
        // as loading while the page is pending.
        result.addSource(createDbSource(), Observer { data ->
            Logger2.info("Get value back from db source")
            setValue(Resource.loading(data))
        })

        Logger2.info("Attach network source")
        // Each fetch gets its own NetworkSourceObserver, which detaches after the first response.
        result.addSource(
            apiResponse,
            NetworkSourceObserver(apiResponse)
        )

    }

    /**
     * The caller must addSource the returned LiveData right away, because dbSourceAttached is
     * already true when it returns.
     */
    private fun createDbSource(): LiveData<List<ResultType>> {
        Logger2.debug("Function: createDbSource()")
        if (dbSourceAttached) {
            result.removeSource(dbSource!!)
        } else {
            dbSource = loadFromDb()
        }
        dbSourceAttached = true
        return dbSource!!
    }

    private fun removeDbSource() {
        Logger2.debug("Function: removeDbSource()")
        if (dbSourceAttached) {
            result.removeSource(dbSource!!)
        }
        dbSourceAttached = false
        // Dropping the reference makes the next createDbSource call loadFromDb again, so later
        // observers get a fresh query.
        dbSource = null
    }

    fun asLiveData(): LiveData<Resource<List<ResultType>>> {
        return result
    }

    fun refresh() {
        Logger2.debug("Function: refresh()")
        // cancel runs first so a pending response cannot land after the counters are reset; the
        // loading value with null data clears what observers were showing.
        cancel()
        currentPage = 1
        totalPages = 1
        endReached = false
        removeDbSource()
        setValue(Resource.loading<List<ResultType>>(null))
        fetchFromNetwork(1)
    }

    /**
     * Stops the page request under way: its answer is no longer read, and the next fetchMore or
     * refresh may start another.
     */
    fun cancel() {
        Logger2.debug("Function: cancel()")
        // Undoes fetchMore's increment: with page 3 pending, currentPage goes from 3 to 2, so the
        // next fetchMore asks for page 3 again; a page-1 request leaves it at 1.
        if (networkSource != null && currentPage > 1) currentPage--
        networkSource?.let { result.removeSource(it) }
        networkSource = null
        networkBusy = false
    }

    fun fetchMore() {
        Logger2.debug("Function: fetchMore()")
        if (networkBusy) {
            Logger2.debug("fetchMore - Still busy with previous network fetch")
            return
        }

        if (hasMore()){
            Logger2.debug("fetchMore - Has mare pages to fetch")

            // Incremented before the call so the request uses the new number: currentPage 2 of
            // totalPages 4 asks for page 3.
            currentPage++
            fetchFromNetwork(currentPage)
        } else {
            Logger2.debug("fetchMore - No more pages to fetch")
        }
    }


    fun setValue(newValue: Resource<List<ResultType>>) {
        Logger2.debug("Function: setValue()")
        // postValue delivers later on the main thread, so the comparison is against the last
        // delivered value, not a post still queued; posting lets the save's error path call this
        // from the IO dispatcher.
        if (!Objects.equals(result.value, newValue)) {
            Logger2.debug("setValue -> newValue.hasMore=%s, Status=%s", newValue.hasMore, newValue.status.toString())
            result.postValue(newValue)
        }
    }

    fun hasMore(): Boolean {
        Logger2.debug("Function: hasMore()")
        // With currentPage 2 and totalPages 5 this is true; with page 5 of 5, or endReached set,
        // it is false.
        return !endReached && currentPage < totalPages
    }

    inner class NetworkSourceObserver(private val networkSource: LiveData<ApiResult<Collection<NetworkResultType>>>) :
        Observer<ApiResult<Collection<NetworkResultType>>> {

        override fun onChanged(apiResponse: ApiResult<Collection<NetworkResultType>>?) {
            Logger2.info("Get value back from network source")
            // Done first so this observer handles only one response, and later fetches start with
            // no network source and networkBusy cleared.
            result.removeSource(networkSource)
            this@NetworkBoundResourceWithPaging.networkSource = null
            removeDbSource()
            networkBusy = false

            val data = apiResponse?.data
            // Anything short of a successful response with meta goes to the error branch, which
            // publishes the stored rows.
            if (apiResponse != null && apiResponse.isSuccessful && data?.meta != null && !initialized) {
                Logger2.info("Network fetch was successful")
                Logger2.info("Call saveCallResult()")

                // The save runs on IO; the database source is attached once the rows are written
                // (attached before, it published the rows of before the save as the success). A
                // failed save publishes an error with no data.
                GlobalScope.launch(Dispatchers.Main) {
                    val saved = withContext(Dispatchers.IO) {
                        try {
                            saveCallResult(extractBody(apiResponse)!!)
                            true
                        } catch (e: Exception) {
                            Logger2.error(e)
                            setValue(Resource.error(apiResponse.errorMessage, null))
                            false
                        }
                    }
                    if (!saved) return@launch

                val metaData = data!!.meta
                Logger2.info("fetchFromNetwork response - page ${metaData!!.page} of ${metaData.totalPages}")

                // update the number of pages and check status
                currentPage = metaData.page
                // Both counts come from the response, not from the page that was requested.
                totalPages = metaData.totalPages

                // On the last page, the db source is attached through createDbSource, so refresh
                // removes it.
                if (currentPage == totalPages) {

                    // we have finished paging
                    // attach db observer
                    Logger2.info("fetchFromNetwork - on last page")
                    // Publishes hasMore as false, since the last page has been saved.
                    val dbObserver = LastPageDbObserver(apiResponse)
                    val dbSource = createDbSource()
                    result.addSource(dbSource, dbObserver)
                } else {
                    // we have more pages
                    Logger2.info("fetchFromNetwork - load more pages")
                    if (autoFetch) {
                        Logger2.info("Auto download enabled, fetch next page automatically")
                        // networkBusy was cleared above, so fetchMore starts the next page at once
                        // when hasMore holds, chaining requests until the page equals totalPages.
                        fetchMore()
                    } else {
                        // attach db observer
                        Logger2.info("Attach db source")
                        val dbSource = createDbSource()
                        // Calls hasMore on each database emission, so an endReached set by a later
                        // save shows up in the next published value.
                        val dbObserver = MorePagesDbObserver(apiResponse)
                        result.addSource(dbSource, dbObserver)
                    }
                }
                }

            } else {
                // go with the current data data
                Logger2.info("Network fetch failed, return error")

                // Loaded afresh after removeDbSource, so the error carries whatever rows are
                // stored; a null apiResponse gives a null message.
                val dbSource = createDbSource()
                val dbObserver = ErrorDbObserver(apiResponse)
                result.addSource(dbSource, dbObserver)
            }
        }

        private inner class LastPageDbObserver(private val apiResponse: ApiResult<Collection<NetworkResultType>>) :
            Observer<List<ResultType>> {
            override fun onChanged(newData: List<ResultType>?) {
                setValue(
                    Resource.success(newData, false, hasOlder, apiResponse.dataLimited)
                )
            }
        }

        private inner class MorePagesDbObserver(private val apiResponse: ApiResult<Collection<NetworkResultType>>) :
            Observer<List<ResultType>> {
            override fun onChanged(newData: List<ResultType>?) {
                Logger2.info("Get value back from db source")
                val hasMore = hasMore()
                setValue(
                    Resource.success(newData, hasMore, hasOlder, apiResponse.dataLimited)
                )
            }
        }

        private inner class ErrorDbObserver(private val apiResponse: ApiResult<Collection<NetworkResultType>>?) :
            Observer<List<ResultType>> {
            override fun onChanged(newData: List<ResultType>?) {
                setValue(
                    Resource.error(apiResponse?.errorMessage, newData)
                )
            }
        }
    }

}
