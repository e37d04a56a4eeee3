/*
 * Gives each view a start delay in a slide transition, so views farther from the epicenter along
 * the slide direction start later. getStartDelay takes the entering or leaving view's position and
 * the scene root's bounds on screen, and uses the epicenter, or the root's centre if none is set.
 * It divides computeGravityOffset by getSlideAxisSize and applies that fraction to the
 * transition's duration divided by speed. START and END are resolved against the layout direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.core.view.ViewCompat;
import androidx.transition.TransitionValues;

public class SlideTransition extends androidx.transition.VisibilityPropagation {

    /**
     * With the default 3.0, a view one full axis length away starts a third of the duration late.
     */
    public float speed = 3.0f;
    public int gravity = Gravity.BOTTOM;

    // Distance of the view from the epicenter, measured along the side given by the gravity.
    public final int computeGravityOffset(View view, int viewX, int viewY,
                                          int centerX, int centerY, int x1, int y1, int x2, int y2) {
        int gravity = this.gravity;
        if (gravity == Gravity.START) {
            if (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) {
                gravity = Gravity.RIGHT;
            } else {
                gravity = Gravity.LEFT;
            }
        } else if (gravity == Gravity.END) {
            if (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) {
                gravity = Gravity.LEFT;
            } else {
                gravity = Gravity.RIGHT;
            }
        }
        // Example with BOTTOM: root top 0, view y 800, view x equal to the centre x, so the offset
        // is 800 - 0 + 0 = 800. Any gravity not handled here gives 0.
        switch (gravity) {
            case Gravity.LEFT:
                return x2 - viewX + Math.abs(centerY - viewY);
            case Gravity.RIGHT:
                return viewX - x1 + Math.abs(centerY - viewY);
            case Gravity.TOP:
                return y2 - viewY + Math.abs(centerX - viewX);
            case Gravity.BOTTOM:
                return viewY - y1 + Math.abs(centerX - viewX);
        }
        return 0;
    }

    public final int getSlideAxisSize(ViewGroup sceneRoot) {
        // START and END count as horizontal here without resolving the layout direction, because
        // only the axis matters.
        if (this.gravity == Gravity.LEFT || this.gravity == Gravity.RIGHT
                || this.gravity == Gravity.START || this.gravity == Gravity.END) {
            return sceneRoot.getWidth();
        }
        // Default vertical slide.
        return sceneRoot.getHeight();
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int direction = 1;
        TransitionValues values = endValues;
        Rect epicenter = transition.getEpicenter();
        // A view that was visible at the start is treated as leaving: its start position is used
        // and the delay becomes negative.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            values = startValues;
            direction = -1;
        }
        int viewX = getViewX(values);
        int viewY = getViewY(values);

        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // Adds the root's translation so the bounds match where the root is drawn.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();

        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }

        // Can exceed 1, because the distance across the axis from the epicenter is added to the
        // distance along it.
        float fraction = computeGravityOffset(sceneRoot, viewX, viewY,
                epicenterX, epicenterY, left, top, right, bottom)
                / (float) getSlideAxisSize(sceneRoot);
        long duration = transition.getDuration();
        // A negative duration falls back to 300. Example: fraction 0.8, entering, 300 / 3.0 * 0.8
        // = 80; leaving gives -80.
        if (duration < 0) duration = 300;
        return Math.round(duration * direction / speed * fraction);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
