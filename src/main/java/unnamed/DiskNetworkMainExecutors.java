package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class DiskNetworkMainExecutors {
    public static final DiskNetworkMainExecutors.Factory Companion = new DiskNetworkMainExecutors.Factory();
    /**
     * Taken once at class load from the processor count.
     */
    public static int poolSize = Runtime.getRuntime().availableProcessors();
    public static long keepAliveTime = 1L;
    public static TimeUnit keepAliveUnit;
    public final Executor diskIO;
    public final Executor mainThread;

    public static final int getPoolSize() {
        return poolSize;
    }


    public static final long getKeepAliveTime() {
        return keepAliveTime;
    }

    public static final TimeUnit getKeepAliveUnit() {
        return keepAliveUnit;
    }

    @NotNull
    public final Executor getDiskIO() {
        return this.diskIO;
    }

    @NotNull
    public final Executor getMainThread() {
        return this.mainThread;
    }

    public DiskNetworkMainExecutors(@NotNull Executor diskIO, @NotNull Executor networkIO, @NotNull Executor mainThread) {
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    static {
        keepAliveUnit = TimeUnit.SECONDS;
    }

    /**
     * Posts every command to the main looper's queue, so it never runs inline, even when called on
     * the main thread.
     */
    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NotNull Runnable command) {
            this.handler.post(command);
        }
    }

    public static final class Factory {
        @NotNull
        public final DiskNetworkMainExecutors build() {
            // Core size is the processor count and the maximum is twice that plus one; with 4
            // processors that is 4 and 9. Because the LinkedBlockingQueue is unbounded, extra
            // tasks queue rather than adding threads.
            Executor diskIO = new ThreadPoolExecutor(DiskNetworkMainExecutors.getPoolSize(), DiskNetworkMainExecutors.getPoolSize() * 2 + 1, DiskNetworkMainExecutors.getKeepAliveTime(), DiskNetworkMainExecutors.getKeepAliveUnit(), new LinkedBlockingQueue<Runnable>());
            ExecutorService networkIO = Executors.newFixedThreadPool(4);
            // Each build call creates new pools.
            Executor mainThread = new DiskNetworkMainExecutors.MainThreadExecutor();
            return new DiskNetworkMainExecutors(diskIO, networkIO, mainThread);
        }

        public Factory() {
        }
    }
}
