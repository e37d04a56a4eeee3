/*
 * Holds a static, empty-bodied version of each AnalyticsListener callback, and each one takes the
 * listener instance explicitly as its first parameter _this. Every method returns at once without
 * reading any argument or touching any state. As a result the class shares no state, and calls can
 * come in any order or from any thread. An implementation that forwards a callback here behaves as
 * if it did not handle the event at all.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * Each method's parameters after _this match one listener callback, so a forwarding call can pass
 * its own arguments through unchanged.
 */
public final class AnalyticsListenerDefaults {

    /**
     * Ignores both playWhenReady and the int playbackState, and checks or rejects no value of
     * either, valid or not.
     */
    public static void onPlayerStateChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    public static void onTimelineChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onPlaybackParametersChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void onRepeatModeChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    public static void onShuffleModeChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
    }

    public static void onLoadingChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    /**
     * The error is not rethrown or logged, so any reporting a caller wants must happen before
     * forwarding here or in place of it.
     */
    public static void onPlayerError(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
    }

    public static void onPositionDiscontinuity(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onSeekStarted(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onSeekProcessed(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onTracksChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * The three bandwidth figures are accepted as given; a zero load time or byte count triggers
     * no division or check, since nothing is computed.
     */
    public static void onBandwidthEstimate(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    public static void onDownstreamFormatChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void onMetadata(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    public static void onLoadStarted(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void onLoadCompleted(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    public static void onLoadCanceled(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    /**
     * Receives both the IOException and wasCanceled but acts on neither, so a canceled load and a
     * failed one are treated the same here.
     */
    public static void onLoadError(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onMediaPeriodCreated(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onMediaPeriodReleased(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onReadingStarted(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onUpstreamDiscarded(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
    }

    /**
     * The enable and disable defaults both take a DecoderCounters argument and leave it unread and
     * unchanged.
     */
    public static void onDecoderEnabled(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    public static void onDecoderInitialized(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    public static void onDecoderInputFormatChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    public static void onDecoderDisabled(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    public static void onAudioSessionId(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int audioSessionId) {
    }

    public static void onAudioAttributesChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    /**
     * Any float volume, including NaN or values outside 0 to 1, is accepted without a range check.
     */
    public static void onVolumeChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, float volume) {
    }

    public static void onDrmSessionAcquired(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmKeysLoaded(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * A null or non-null error makes no difference, because the argument is never dereferenced.
     */
    public static void onDrmSessionManagerError(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onDrmKeysRestored(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmKeysRemoved(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmSessionReleased(AnalyticsListener _this, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Width, height, rotation and pixel ratio are ignored, so zero or negative sizes reach no code
     * that could fail on them.
     */
    public static void onVideoSizeChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * The Surface is not retained, so this default holds no reference that would need releasing.
     */
    public static void onRenderedFirstFrame(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, Surface surface) {
    }

    public static void onDroppedVideoFrames(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    public static void onAudioUnderrun(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * Like every default here, it ignores the instance, so passing a null _this does not throw.
     */
    public static void onSurfaceSizeChanged(AnalyticsListener _this, AnalyticsListener.EventTime eventTime, int width, int height) {
    }
}
