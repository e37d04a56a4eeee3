/*
 * Holds one CacheDelegate, which every constructor ends up setting: the no-argument form passes 5,
 * 5 and minutes to the three-argument form, and that form builds the delegate around
 * CacheSettings.DEFAULT_SETTINGS.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CacheConfig {
    @NotNull
    public final CacheDelegate delegate;

    public CacheConfig(@NotNull CacheDelegate cacheDelegate) {
        Intrinsics.checkNotNullParameter(cacheDelegate, "delegate");
        this.delegate = cacheDelegate;
    }

    @NotNull
    public final CacheDelegate getDelegate() {
        return this.delegate;
    }

    public CacheConfig() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    public CacheConfig(int maxAge, long cacheTimeout, @NotNull TimeUnit timeUnit) {
        this(new CacheDelegate(CacheSettings.DEFAULT_SETTINGS, maxAge, cacheTimeout, timeUnit));
    }
}
