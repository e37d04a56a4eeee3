/*
 * Holds default bodies for TrackSelection.Factory methods as static functions that take the
 * factory as their first argument. The deprecated single-selection default always throws
 * UnsupportedOperationException. createTrackSelections builds its array through
 * TrackSelectionUtil, calling the factory's createTrackSelection once per definition.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class TrackSelectionFactoryDefaults {
    @Deprecated
    public static TrackSelection $default$createTrackSelection(TrackSelection.Factory factory, TrackGroup trackGroup, BandwidthMeter bandwidthMeter, int... tracks) {
        throw new UnsupportedOperationException();
    }

    public static TrackSelection[] $default$createTrackSelections(final TrackSelection.Factory factory, TrackSelection.Definition[] definitions, final BandwidthMeter bandwidthMeter) {
        return TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions,
                definition -> factory.createTrackSelection(definition.group, bandwidthMeter, definition.tracks));
    }
}
