/*
 * Holds seven empty static methods named after VideoRendererEventListener callbacks. Each one
 * takes a listener plus those callback arguments and ignores all of them, so calling any of them
 * has no effect.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoListenerDefaults {
    /**
     * The dropped-frame count and elapsed time are both ignored.
     */
    public static void $default$onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsedMs) {
    }

    public static void $default$onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Surface surface) {
    }

    public static void $default$onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void $default$onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void $default$onVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void $default$onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    /**
     * Takes the same size, rotation and pixel-ratio arguments as the listener callback but does
     * nothing with them.
     */
    public static void $default$onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
