/*
 * Holds immutable request settings built from a mutable Builder. The constructor copies each
 * Builder field and substitutes a default for every null object field. Integer settings are copied
 * unchecked. The getters return the stored values, except that keep-alive is halved on one
 * platform level.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import androidx.work.WorkerFactory;

public final class RequestConfig {
    public final Executor fetchExecutor;
    public final NameResolver requestFactory;
    public final int maxConnections;
    public final int keepAliveSeconds;
    public final int retryCount;
    public final int parallelism;
    public final TaskScheduler fetcher;
    public final Executor notifyExecutor;
    public final WorkerFactory cacheFactory;

    public final Executor createDefaultExecutor() {
        // Uses one fewer thread than the processor count, clamped to the range 2 to 4. Eight cores
        // give min(7,4)=4 threads, and two cores give max(2,1)=2.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));
    }

    public static final class Builder {
        public Executor fetchExecutor;
        public Executor notifyExecutor;
        public WorkerFactory cacheFactory;
        public NameResolver requestFactory;
        public TaskScheduler fetcher;
        /**
         * Defaults used when the caller leaves a field alone: parallelism 4, no retries, no
         * connection limit and a 20-second keep-alive.
         */
        public int parallelism = 4;
        public int retryCount = 0;
        public int maxConnections = Integer.MAX_VALUE;
        public int keepAliveSeconds = 20;

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }

    public Executor getFetchExecutor() {
        return this.fetchExecutor;
    }

    public NameResolver getRequestFactory() {
        return this.requestFactory;
    }

    public int getMaxConnections() {
        return this.maxConnections;
    }

    public int getKeepAliveSeconds() {
        // API 23 gets half the configured value
        return Build.VERSION.SDK_INT == 23 ? this.keepAliveSeconds / 2 : this.keepAliveSeconds;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getParallelism() {
        return this.parallelism;
    }

    public TaskScheduler getFetcher() {
        return this.fetcher;
    }

    public Executor getNotifyExecutor() {
        return this.notifyExecutor;
    }

    public WorkerFactory getCacheFactory() {
        return this.cacheFactory;
    }

    public RequestConfig(Builder builder) {
        // Each call creates a new pool, so a config with neither executor set owns two separate
        // fixed pools.
        this.fetchExecutor = builder.fetchExecutor != null ? builder.fetchExecutor : this.createDefaultExecutor();
        this.notifyExecutor = builder.notifyExecutor != null ? builder.notifyExecutor : this.createDefaultExecutor();
        this.cacheFactory = builder.cacheFactory != null ? builder.cacheFactory : WorkerFactory.a();
        this.requestFactory = builder.requestFactory != null ? builder.requestFactory : NameResolver.createEmpty();
        this.fetcher = builder.fetcher != null ? builder.fetcher : new MemoryFetcher();
        // Values are taken as given, with no check on range; a negative or zero parallelism passes
        // through unchanged.
        this.parallelism = builder.parallelism;
        this.retryCount = builder.retryCount;
        this.maxConnections = builder.maxConnections;
        this.keepAliveSeconds = builder.keepAliveSeconds;
    }

    public interface ConfigFactory {
        RequestConfig create();
    }
}
