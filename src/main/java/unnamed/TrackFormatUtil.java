/*
 * Works out one bitrate per format by passing the formats and their support flags to ExoPlayer's
 * TrackSelectionUtil.getFormatBitrates and returning that array as it is.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

import java.util.List;

public final class TrackFormatUtil {
    public static int[] getFormatBitrates(Format[] formats,
                                          List chunkSource,
                                          MediaChunkIterator[] chunkIterators,
                                          int[] formatSupport)
    {
        return TrackSelectionUtil.getFormatBitrates(formats, formatSupport);
    }
}
