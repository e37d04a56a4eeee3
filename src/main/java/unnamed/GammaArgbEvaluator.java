/*
 * Blends two ARGB colours for Android property animations, working in linear light rather than on
 * raw sRGB bytes. Each channel is decoded with a 2.2 power curve, interpolated by fraction, and
 * re-encoded with the 1/2.2 power. Alpha is interpolated linearly with no curve.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaArgbEvaluator implements TypeEvaluator {
    /**
     * Holds no state, so one shared instance serves every animation.
     */
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        // The 2.2 exponent approximates sRGB decoding; alpha is left out because it is not gamma
        // encoded.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2);

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2);

        // interpolate in linear colour space
        float a = startA + (endA - startA) * fraction;
        float r = startR + (endR - startR) * fraction;
        float g = startG + (endG - startG) * fraction;
        float b = startB + (endB - startB) * fraction;

        // convert back to 8-bit + gamma correction
        a = a * 255.0f;
        // Midway between black and white, red becomes 0.5 in linear space, and 0.5 raised to 1/2.2
        // is about 0.7297, which times 255 gives 186 (0xBA), not the 128 that plain byte
        // interpolation gives.
        r = ((float)Math.pow(r, 1 / 2.2)) * 255.0f;
        g = ((float)Math.pow(g, 1 / 2.2)) * 255.0f;
        b = ((float)Math.pow(b, 1 / 2.2)) * 255.0f;

        // With alpha 255, shifting by 24 sets the sign bit, so opaque results are negative ints,
        // which is the normal form of an ARGB colour int.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
