package com.ixvobex.messenger.sdk.repository.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * The executors every SDK and app resource runs on: a disk pool for database work, a network pool,
 * and the main thread. The app's DiskNetworkMainExecutors is this class under its own name.
 */
public class AppExecutors {
    /**
     * Taken once at class load from the processor count.
     */
    public static int poolSize = Runtime.getRuntime().availableProcessors();
    public static long keepAliveTime = 1L;
    public static TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private static volatile AppExecutors instance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors(@NotNull Executor diskIO, @NotNull Executor networkIO, @NotNull Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * Builds a new set of pools and makes it the shared instance. Core size is the processor count
     * and the maximum twice that plus one; the queue is unbounded, so extra tasks wait rather than
     * adding threads.
     */
    @NotNull
    public static synchronized AppExecutors createInstance() {
        AppExecutors executors = new AppExecutors(
                new ThreadPoolExecutor(poolSize, poolSize * 2 + 1, keepAliveTime, keepAliveUnit, new LinkedBlockingQueue<Runnable>()),
                Executors.newFixedThreadPool(4),
                new MainThreadExecutor());
        instance = executors;
        return executors;
    }

    /**
     * The shared instance, built on first use when createInstance has not run yet.
     */
    @NotNull
    public static AppExecutors getInstance() {
        AppExecutors current = instance;
        if (current == null) {
            synchronized (AppExecutors.class) {
                current = instance;
                if (current == null) {
                    current = createInstance();
                }
            }
        }
        return current;
    }

    @NotNull
    public final Executor diskIO() {
        return diskIO;
    }

    @NotNull
    public final Executor networkIO() {
        return networkIO;
    }

    @NotNull
    public final Executor mainThread() {
        return mainThread;
    }

    @NotNull
    public final Executor getDiskIO() {
        return diskIO;
    }

    @NotNull
    public final Executor getNetworkIO() {
        return networkIO;
    }

    @NotNull
    public final Executor getMainThread() {
        return mainThread;
    }

    /**
     * Posts every command to the main looper's queue, so it never runs inline, even when called on
     * the main thread.
     */
    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NotNull Runnable command) {
            this.handler.post(command);
        }
    }
}
