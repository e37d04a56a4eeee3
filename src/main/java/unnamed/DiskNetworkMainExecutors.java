/*
 * Builds the app's three executors and hands them to the AppExecutors constructor. The static
 * getters expose the pool size and keep-alive settings that Factory.build reads when sizing the
 * disk pool, and callers obtain an instance through Companion.build().
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * The app's name for the SDK's AppExecutors: the same disk, network and main-thread executors.
 */
public class DiskNetworkMainExecutors extends AppExecutors {
    public static final DiskNetworkMainExecutors.Factory Companion = new DiskNetworkMainExecutors.Factory();

    public static final int getPoolSize() {
        return poolSize;
    }


    public static final long getKeepAliveTime() {
        return keepAliveTime;
    }

    public static final TimeUnit getKeepAliveUnit() {
        return keepAliveUnit;
    }

    public DiskNetworkMainExecutors(@NotNull Executor diskIO, @NotNull Executor networkIO, @NotNull Executor mainThread) {
        super(diskIO, networkIO, mainThread);
    }

    public static final class Factory {
        @NotNull
        public final DiskNetworkMainExecutors build() {
            // Disk pool: core size poolSize and maximum twice that plus one (poolSize 4 gives 9),
            // with idle extra threads dropped after the keep-alive time and tasks queued in an
            // unbounded LinkedBlockingQueue.
            Executor diskIO = new ThreadPoolExecutor(DiskNetworkMainExecutors.getPoolSize(), DiskNetworkMainExecutors.getPoolSize() * 2 + 1, DiskNetworkMainExecutors.getKeepAliveTime(), DiskNetworkMainExecutors.getKeepAliveUnit(), new LinkedBlockingQueue<Runnable>());
            // Network work runs on a fixed pool of four threads.
            ExecutorService networkIO = Executors.newFixedThreadPool(4);
            Executor mainThread = new DiskNetworkMainExecutors.MainThreadExecutor();
            return new DiskNetworkMainExecutors(diskIO, networkIO, mainThread);
        }

        public Factory() {
        }
    }
}
