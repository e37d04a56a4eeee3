/*
 * Delays each view in a visibility transition by how far it sits from the epicenter, so views
 * appear or vanish in a wave spreading out from that point. The epicenter is the transition's own
 * rect, or else the scene root's on-screen center. The distance is scaled by the scene root's
 * diagonal and by the duration, then divided by speed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class CircularRevealTransition extends androidx.transition.VisibilityPropagation {
    public static float distance(float x1, float y1, float x2, float y2) {
        final float x_d = x2 - x1;
        final float y_d = y2 - y1;
        return (float) Math.sqrt((x_d * x_d) + (y_d * y_d));
    }

    /**
     * Divisor on the delay: a higher speed shortens every delay. The default is 3.
     */
    public float speed;

    public CircularRevealTransition() {
        this.speed = 3;
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        if ((startValues == null) && (endValues == null)) {
            return 0;
        }

        int direction = 1;
        TransitionValues values;
        // A start visibility of 0 (View.VISIBLE) with a view still present means it is hiding, so
        // its start values are used and the delay is made negative.
        if ((endValues == null) || (getViewVisibility(startValues) == 0)) {
            // disappearing
            values = startValues;
            direction = -1; // reverse
        } else {
            // appearing
            values = endValues;
        }

        final int viewCenterX = getViewX(values);
        final int viewCenterY = getViewY(values);

        final Rect epicenter = transition.getEpicenter();
        final int epicenterCenterX;
        final int epicenterCenterY;
        if (epicenter != null) {
            epicenterCenterX = epicenter.centerX();
            epicenterCenterY = epicenter.centerY();
        } else {
            final int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // The width and height are halved in int arithmetic before the translation is added,
            // then the sum is rounded.
            epicenterCenterX = Math.round(loc[0] + (sceneRoot.getWidth() / 2) + sceneRoot.getTranslationX());
            epicenterCenterY = Math.round(loc[1] + (sceneRoot.getHeight() / 2) + sceneRoot.getTranslationY());
        }

        final float distanceFromCenter = distance(viewCenterX, viewCenterY, epicenterCenterX, epicenterCenterY);
        // The full diagonal of the scene root, so a view on the epicenter gets factor 0 and the
        // far corner gets about 1.
        final float distanceFromCenterToTopLeft = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());

        final float distanceFactor = distanceFromCenter / distanceFromCenterToTopLeft;

        final long duration = transition.getDuration();
        // A negative duration means none is set, so 300 ms is used.
        final long baseDuration = duration < 0 ? 300 : duration;

        // Example: duration 300, speed 3 and factor 0.5 give round(300 / 3 * 0.5) = 50, or -50 for
        // a disappearing view.
        final long animDuration = Math.round(direction * baseDuration / speed * distanceFactor);

        return animDuration;
    }
}
