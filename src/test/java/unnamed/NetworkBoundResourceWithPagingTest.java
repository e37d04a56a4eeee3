/*
 * Checks NetworkBoundResourceWithPaging under Robolectric, with a list LiveData as the database
 * and one hand-completed call for each page requested. resource() records every page number asked
 * for and keeps each call so the test can answer it. Its saveCallResult starts a fresh list for
 * page 1, appends later pages to the stored rows, and ends paging once a row "expired" appears.
 * The tests check that pages join until the last and that fetchMore is ignored while a page loads
 * or after the end. They also check that an expired row stops further pages and that a failed page
 * reports the stored rows with the error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** A paged list: stored rows while a page loads, pages saved and joined until the last, errors with the stored rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkBoundResourceWithPagingTest {
    private final Executor direct = Runnable::run;
    /**
     * Holds the joined rows. Each test presets it before starting, because saveCallResult copies
     * the stored list for pages after the first, and the error case expects stored rows.
     */
    private final MutableLiveData<List<String>> db = new MutableLiveData<>();
    /**
     * Both lists fill in createCall order: calls.get(i) answers the request whose page number is
     * pagesAsked.get(i).
     */
    private final List<Integer> pagesAsked = new ArrayList<>();
    private final List<MutableLiveData<ApiResult<Collection<String>>>> calls = new ArrayList<>();

    private LiveData<Resource<List<String>>> start(NetworkBoundResourceWithPaging<String, String> resource) {
        LiveData<Resource<List<String>>> live = resource.asLiveData();
        live.observeForever(r -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return live;
    }

    private NetworkBoundResourceWithPaging<String, String> resource() {
        return new NetworkBoundResourceWithPaging<String, String>(new DiskNetworkMainExecutors(direct, direct, direct), false) {
            @Override public LiveData<ApiResult<Collection<String>>> createCall(int page, int pageSize) {
                pagesAsked.add(page);
                MutableLiveData<ApiResult<Collection<String>>> call = new MutableLiveData<>();
                calls.add(call);
                return call;
            }
            @Override public void saveCallResult(Collection<String> item) {
                // The page number in Meta decides whether to replace or append; for example,
                // stored [a, b] plus page 2 [c] gives [a, b, c].
                List<String> rows = new ArrayList<>(item.getMeta().getPage() == 1 ? Collections.emptyList() : db.getValue());
                rows.addAll(item.getData());
                // An item past the age limit ends the paging, as the attachment lists do.
                if (rows.contains("expired")) {
                    setEndReached(true);
                }
                // postValue delivers the rows through the main looper, so they show only after an
                // idle, which is why the tests poll with await.
                db.postValue(rows);
            }
            @Override public boolean shouldFetch(List<String> data) { return true; }
            @Override public LiveData<List<String>> loadFromDb() { return db; }
        };
    }

    /**
     * Builds a successful page; page and of go into Meta in that order, followed by the row count.
     */
    private static ApiResult<Collection<String>> page(int page, int of, String... rows) {
        return new ApiResult<>(Response.success(new Collection<>(Arrays.asList(rows), new Meta(page, of, rows.length, 0), false)));
    }

    /**
     * Polls up to 500 times, 10 ms apart, returning the first value that passes done; otherwise it
     * fails with the last value seen.
     */
    private static Resource<List<String>> await(LiveData<Resource<List<String>>> live, Predicate<Resource<List<String>>> done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<List<String>> value = live.getValue();
            if (value != null && done.test(value)) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("not reached: " + live.getValue());
    }

    @Test
    public void pagesAreSavedAndJoinedUntilTheLast() throws InterruptedException {
        db.setValue(Collections.emptyList());
        NetworkBoundResourceWithPaging<String, String> resource = resource();
        LiveData<Resource<List<String>>> live = start(resource);
        assertEquals(Status.LOADING, live.getValue().status);

        // Page 1 of 2 with two rows; since a page remains, hasMore is expected to be true.
        calls.get(0).setValue(page(1, 2, "a", "b"));
        Resource<List<String>> first = await(live, r -> r.status == Status.SUCCESS && r.data.size() == 2);
        assertTrue(first.hasMore);

        // This call creates call index 1, for page 2.
        resource.fetchMore();
        resource.fetchMore(); // ignored while page 2 is under way
        calls.get(1).setValue(page(2, 2, "c"));
        Resource<List<String>> last = await(live, r -> r.status == Status.SUCCESS && r.data.size() == 3);
        assertEquals(Arrays.asList("a", "b", "c"), last.data);
        // Page 2 of 2 was the last, so hasMore is false.
        assertFalse(last.hasMore);

        resource.fetchMore(); // nothing after the last page
        // Only pages 1 and 2 were requested, so neither the repeated fetchMore nor the one after
        // the last page made a call.
        assertEquals(Arrays.asList(1, 2), pagesAsked);
    }

    @Test
    public void pageWithAnExpiredItemEndsThePaging() throws InterruptedException {
        db.setValue(Collections.emptyList());
        NetworkBoundResourceWithPaging<String, String> resource = resource();
        LiveData<Resource<List<String>>> live = start(resource);

        // Page 1 of 3, yet the expired row ends paging, so the wait requires hasMore to be false.
        calls.get(0).setValue(page(1, 3, "a", "expired"));
        await(live, r -> r.status == Status.SUCCESS && r.data.size() == 2 && !r.hasMore);
        resource.fetchMore();
        // With paging ended, fetchMore asks for no second page.
        assertEquals(Collections.singletonList(1), pagesAsked);
    }

    @Test
    public void failedPageGivesTheErrorWithTheStoredRows() throws InterruptedException {
        // Stored rows exist before the first page, so the error must carry them.
        db.setValue(Collections.singletonList("stored"));
        LiveData<Resource<List<String>>> live = start(resource());

        calls.get(0).setValue(new ApiResult<>(Response.<Collection<String>>error(503,
                ResponseBody.create("{}", MediaType.get("application/json")))));
        // The status alone ends the wait; the 503 gives no rows to save.
        Resource<List<String>> failed = await(live, r -> r.status == Status.ERROR);
        assertEquals(Collections.singletonList("stored"), failed.data);
        assertEquals(ApiResult.SERVER_ERROR_MESSAGE, failed.message);
    }
}
