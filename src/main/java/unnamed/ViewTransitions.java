/*
 * Builds a translation animator that moves a view from a start translation to an end translation.
 * The TransitionValues view carries a position tag: when an animation is cancelled, its
 * PositionAnimatorListener stores the view's position there, and the next call resumes from that
 * position instead of the requested start. The listener sets the view back to the translation it
 * had on entry to createPositionAnimator when the animation ends, shows that translation while
 * paused, and restores the live value on resume.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import androidx.transition.AnimatorUtils;
import androidx.transition.TransitionValues;

public class ViewTransitions {

    public static Animator createPositionAnimator(
            final View view,
            TransitionValues values,
            int endX,
            int endY,
            float startTranslationX,
            float startTranslationY,
            float endTranslationX,
            float endTranslationY,
            TimeInterpolator interpolator) {

        // The view's translation on entry, which the listener applies again when the animation
        // ends or pauses.
        float terminalX = view.getTranslationX();
        float terminalY = view.getTranslationY();

        // Continue from a position saved by an interrupted animation, if any.
        int[] startPosition = (int[]) values.view.getTag(R.id.transition_position);
        if (startPosition != null) {
            // Converts the saved position back to a translation: saved x 130, endX 100 and
            // terminal 0 give a start translation of 30.
            startTranslationX = startPosition[0] - endX + terminalX;
            startTranslationY = startPosition[1] - endY + terminalY;
        }
        // Start position in the same coordinates as endX: endX 100, start translation 30 and
        // terminal 0 give startX 130.
        int startX = endX + Math.round(startTranslationX - terminalX);
        int startY = endY + Math.round(startTranslationY - terminalY);

        view.setTranslationX(startTranslationX);
        view.setTranslationY(startTranslationY);
        // The start translation is applied even when null is returned, which happens when start
        // and end translations match and there is nothing to animate.
        if (startTranslationX == endTranslationX && startTranslationY == endTranslationY) {
            return null;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startTranslationX,
                        endTranslationX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startTranslationY,
                        endTranslationY));
        final PositionAnimatorListener listener =
                new PositionAnimatorListener(view, values.view, startX, startY,
                        terminalX, terminalY);
        anim.addListener(listener);
        // Registered through AnimatorUtils so pause and resume callbacks reach the listener.
        AnimatorUtils.addPauseListener(anim, listener);
        anim.setInterpolator(interpolator);
        return anim;
    }

    public static class PositionAnimatorListener extends AnimatorListenerAdapter {
        public final View view;
        public final View targetView;
        public final int startOffsetX;
        public final int startOffsetY;
        public final float endX;
        public final float endY;
        public float pausedX;
        public float pausedY;
        public int[] savedPosition;

        public PositionAnimatorListener(View view, View targetView, int startX, int startY,
                                 float endX, float endY) {
            this.view = view;
            this.targetView = targetView;
            // Offset between position and translation, taken after the start translation was
            // applied; adding a later translation gives the position. Example: startX 130 with
            // translation 30 gives an offset of 100.
            startOffsetX = startX - Math.round(view.getTranslationX());
            startOffsetY = startY - Math.round(view.getTranslationY());
            this.endX = endX;
            this.endY = endY;
            savedPosition = (int[]) this.targetView.getTag(R.id.transition_position);
            if (savedPosition != null) {
                // The tag is cleared once taken, so one saved position is used by only one
                // animation; the same array is reused on cancel.
                this.targetView.setTag(R.id.transition_position, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (savedPosition == null) {
                savedPosition = new int[2];
            }
            // Records where the view was when cancelled, for example offset 100 plus translation
            // 12.4 rounds to 112, so the next animator starts there.
            savedPosition[0] = Math.round(startOffsetX + view.getTranslationX());
            savedPosition[1] = Math.round(startOffsetY + view.getTranslationY());
            targetView.setTag(R.id.transition_position, savedPosition);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        @Override
        public void onAnimationPause(Animator animator) {
            // Keeps the live translation so onAnimationResume can put it back, and shows the entry
            // translation while paused.
            pausedX = view.getTranslationX();
            pausedY = view.getTranslationY();
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        @Override
        public void onAnimationResume(Animator animator) {
            view.setTranslationX(pausedX);
            view.setTranslationY(pausedY);
        }
    }
}
