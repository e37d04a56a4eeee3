/*
 * Turns one JSON keyframe object into a Keyframe, either a single static value or an animated
 * segment with an easing curve. Values are read through a ValueParser at the given scale, and
 * control points are read through PointParser. Easing interpolators are shared through a static
 * cache of weak references keyed by a hash of the clamped control points, so identical curves
 * reuse one instance while it is still reachable.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Created on first use by getInterpolatorCache. putCachedInterpolator reads this field
     * directly, so it relies on a lookup having created the map first, as parseAnimatedKeyframe
     * does.
     */
    public static CacheMap<WeakReference<Interpolator>> interpolatorCache;

    public static CacheMap<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new CacheMap<>();
        }
        return interpolatorCache;
    }

    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, ParseContext composition, float scale, ValueParser<T> valueParser, boolean animated) throws IOException {
        if (animated) {
            return parseAnimatedKeyframe(composition, reader, scale, valueParser);
        }
        // Static values ignore the composition and get a keyframe spanning progress 0 to 1.
        return parseKeyframeValue(reader, scale, valueParser);
    }

    public static <T> Keyframe<T> parseKeyframeValue(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        return new Keyframe<>(valueParser.parseValue(reader, scale));
    }

    public static <T> Keyframe<T> parseAnimatedKeyframe(ParseContext composition, JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        float startFrame = 0.0f;
        T startValue = null;
        T endValue = null;
        Interpolator interpolator = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();
        // The keys are: t for the start frame, s and e for the start and end values, o and i for
        // the easing control points, h for the hold flag, and to and ti for the path control
        // points. Unknown keys are skipped so the reader stays in step.
        while (reader.hasNext()) {
            String parametersName = reader.nextName();
            switch (parametersName) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = valueParser.parseValue(reader, scale);
                    break;
                case "e":
                    endValue = valueParser.parseValue(reader, scale);
                    break;
                case "o":
                    cp1 = PointParser.parsePoint(reader, scale);
                    break;
                case "i":
                    cp2 = PointParser.parsePoint(reader, scale);
                    break;
                case "h":
                    hold = reader.nextInt() == 1;
                    break;
                case "to":
                    pathCp1 = PointParser.parsePoint(reader, scale);
                    break;
                case "ti":
                    pathCp2 = PointParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // A hold keyframe keeps its start value throughout, even if e was given, and gets the
        // linear interpolator.
        if (hold) {
            interpolator = LINEAR_INTERPOLATOR;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to plus or minus scale and y to plus or minus 100 before hashing, so
            // points beyond those limits share the cache entry of the limit.
            cp1.x = MathUtils.clamp(cp1.x, -scale, scale);
            cp1.y = MathUtils.clamp(cp1.y, -100F, 100F);
            cp2.x = MathUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MathUtils.clamp(cp2.y, -100F, 100F);
            int hash = Utils2.hashPoints(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);

            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }
            // A cleared weak reference returns null, so a collected interpolator is rebuilt and
            // stored again under the same hash.
            if (interpolatorRef == null || interpolator == null) {
                // Control points are divided by scale; with a scale of 2, cp1 (1, 0.5) is passed
                // as (0.5, 0.25).
                interpolator = InterpolatorFactory.createInterpolator(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
                try {
                    putCachedInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException ignored) {
                    // Caching is best-effort; a failed store is ignored.
                }
            }
        } else {
            // A missing o or i falls back to linear easing.
            interpolator = LINEAR_INTERPOLATOR;
        }
        // endFrame is left null here, which makes getEndProgress report 1 unless it is set later.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    public static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        // Both cache accessors lock on the class, so lookups and stores from different threads do
        // not interleave.
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

}
