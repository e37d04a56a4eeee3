/*
 * Applies a MarkwonTheme's text style to the paint whenever text is measured or drawn, so layout
 * and rendering use the same size-affecting attributes.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import io.noties.markwon.core.MarkwonTheme;

public class BackgroundStyleSpan extends MetricAffectingSpan {

    public final MarkwonTheme style;

    public BackgroundStyleSpan(MarkwonTheme style) {
        this.style = style;
    }

    public final void applyStyle(TextPaint tp) {
        style.applyTextStyle(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        applyStyle(tp);
    }

    @Override
    public void updateDrawState(final TextPaint tp) {
        applyStyle(tp);
        // Only drawing sets the background color; measuring leaves it alone.
        tp.bgColor = style.getBackgroundColor(tp);
    }
}
