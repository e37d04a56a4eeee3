/*
 * Slants text with a horizontal skew of -0.25, set both for measuring and for drawing so the
 * measured width matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ItalicSpan extends MetricAffectingSpan {
    private static float SKEW_X = -0.25F;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSkewX(SKEW_X);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSkewX(SKEW_X);
    }
}
