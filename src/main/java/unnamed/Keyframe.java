/*
 * One segment of an animated value from startFrame to endFrame, with progress measured as a
 * fraction of the composition's frame range. getStartProgress and getEndProgress compute and cache
 * those fractions, and containsProgress tests a progress against them.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final ParseContext composition;
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks a cache that is not yet filled; the first progress call replaces it.
     */
    public float endProgressCache = Float.MIN_VALUE;
    public final T endValue;
    public final float startFrame;
    public float startProgressCache = Float.MIN_VALUE;
    public final T startValue;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;
    public final Interpolator interpolator;

    /**
     * A constant value with no composition spans the whole range, progress 0 to 1. It has no
     * interpolator, so isHold returns true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(ParseContext composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: with start 0.25 and end 0.5, progress 0.5 falls outside this
        // keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgressCache == Float.MIN_VALUE) {
            // Example: a composition start of 0, a duration of 100 and a startFrame of 25 give
            // 0.25.
            this.startProgressCache = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgressCache;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgressCache == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgressCache = 1.0f;
            } else {
                // Continuing the example, an endFrame of 50 adds (50 - 25) / 100 = 0.25, so the
                // end is 0.5. A null endFrame, as the parser creates it, runs to 1.
                this.endProgressCache = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgressCache;
    }

    public boolean isHold() {
        return this.interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
