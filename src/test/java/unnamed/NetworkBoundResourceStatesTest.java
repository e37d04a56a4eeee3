/*
 * Checks NetworkBoundResource4 under Robolectric, with a database LiveData preset to "cached" and
 * a call LiveData the test completes by hand. run() builds a resource that always fetches,
 * observes it, and asserts that the first state is LOADING. It then sets the given ApiResult and
 * returns the state once the main looper is idle. On success the value is saved into db and comes
 * back as data; a 503 leaves db alone, and the error carries the cached value, the code and the
 * server error message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.l4b.app.repository.constant.Status;

import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** A database-backed resource: cached data while fetching, then the fresh data, or the error with the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkBoundResourceStatesTest {
    /**
     * Used as all three executors, so saving and reloading happen during the looper idle.
     */
    private final Executor direct = Runnable::run;
    /**
     * Acts as the database: saveCallResult writes into it and loadFromDb returns it.
     */
    private final MutableLiveData<String> db = new MutableLiveData<>("cached");
    /**
     * Holds no value until run() sets the answer, so the resource stays LOADING until then.
     */
    private final MutableLiveData<ApiResult<String>> call = new MutableLiveData<>();

    private Resource<String> run(ApiResult<String> answer) {
        NetworkBoundResource4<String, String> resource = new NetworkBoundResource4<String, String>(new DiskNetworkMainExecutors(direct, direct, direct)) {
            @Override public void saveCallResult(String item) { db.setValue(item); }
            @Override public boolean shouldFetch(String data) { return true; }
            @Override public LiveData<String> loadFromDb() { return db; }
            @Override public LiveData<ApiResult<String>> createCall() { return call; }
        };
        LiveData<Resource<String>> live = resource.asLiveData();
        // An empty observer makes the LiveData active, so getValue follows its updates.
        live.observeForever(r -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.LOADING, live.getValue().status);
        call.setValue(answer);
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    @Test
    public void successShowsTheSavedData() {
        Resource<String> done = run(new ApiResult<>(Response.success("fresh")));
        assertEquals(Status.SUCCESS, done.status);
        assertEquals("fresh", done.data);
    }

    @Test
    public void serverErrorKeepsTheCachedDataAndTheCode() {
        // A 503 with an empty JSON object as body; the expected message is ApiResult's constant
        // for server errors.
        Resource<String> done = run(new ApiResult<>(Response.<String>error(503,
                ResponseBody.create("{}", MediaType.get("application/json")))));
        assertEquals(Status.ERROR, done.status);
        assertEquals("cached", done.data);
        assertEquals(Integer.valueOf(503), done.code);
        assertEquals(ApiResult.SERVER_ERROR_MESSAGE, done.message);
    }
}
