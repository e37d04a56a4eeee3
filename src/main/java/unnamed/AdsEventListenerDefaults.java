/*
 * Supplies empty bodies for four AdsLoader.EventListener callbacks as static methods that take the
 * listener as an explicit first argument. Each one returns without touching the listener or its
 * other arguments, so a call has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdsEventListenerDefaults {
    public static void $default$onAdClicked(AdsLoader.EventListener $this) { }
    public static void $default$onAdTapped(AdsLoader.EventListener $this) { }
    public static void $default$onAdPlaybackState(AdsLoader.EventListener $this, AdPlaybackState adPlaybackState) { }
    public static void $default$onAdLoadError(AdsLoader.EventListener $this, AdsMediaSource.AdLoadException error, DataSpec dataSpec) { }
}
