package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * An interpolator for animations that defines the interpolation curve based on a path.
 * The curve is sampled into multiple line sections and looked up by binary search,
 * so each value is computed in O(log(n)).
 */
public class PathInterpolatorApi14 implements Interpolator {

    public PathInterpolatorApi14(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    /**
     * Samples the whole path once into parallel mX/mY arrays. Lookups assume x never decreases
     * along the path, or the binary search picks the wrong segment.
     */
    public PathInterpolatorApi14(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        final float precision = 0.002f; // sampling step along the path
        // One sample per 0.002 of path length, plus one so both endpoints are included. The
        // straight line from (0,0) to (1,1) has length about 1.414, giving 707 + 1 = 708 points.
        int numPoints = (int) (pathLength / precision) + 1;
        mX = new float[numPoints];
        mY = new float[numPoints];
        float position[] = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            // Points are spaced evenly by arc length, not by x, so steep parts get fewer x
            // samples.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            mX[i] = position[0];
            mY[i] = position[1];
        }
    }

    /**
     * Create a cubic path from (0, 0) to (1, 1) with the given control points.
     * 
     * @param x1 The x coordinate of the first control point.
     * @param y1 The y coordinate of the first control point.
     * @param x2 The x coordinate of the second control point.
     * @param y2 The y coordinate of the second control point.
     * @return A Path.
     */
    public static Path createCubicPath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(x1, y1, x2, y2, 1f, 1f);
        return path;
    }

    @Override
    public float getInterpolation(float inputRatio) {
        // Inputs outside [0, 1] are clamped to the path's nominal endpoints rather than read from
        // the samples.
        if (inputRatio <= 0f) {
            return 0f;
        }
        if (inputRatio >= 1f) {
            return 1f;
        }
        // Do a binary search for the correct x to interpolate between.
        int startIndex = 0;
        int endIndex = mX.length - 1;
        // Narrows until the two indices are adjacent, so the input lies within one sampled
        // segment.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (inputRatio < mX[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }
        float xRange = mX[endIndex] - mX[startIndex];
        // A vertical segment has no x span. Returning its start y avoids dividing by zero.
        if (xRange == 0) {
            return mY[startIndex];
        }
        float tInRange = inputRatio - mX[startIndex];
        float fraction = tInRange / xRange;
        float startY = mY[startIndex];
        float endY = mY[endIndex];
        return startY + (fraction * (endY - startY));
    }

    public final float[] mX;
    public final float[] mY;
}
