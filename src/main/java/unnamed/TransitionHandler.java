package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Supplies the captured values, property names and timing used by a {@link Transition}.
 */
public abstract class TransitionHandler {
    /**
     * Captures the values this handler needs into the given transition values.
     *
     * @param transitionValues the values to fill in
     */
    public abstract void captureValues(TransitionValues transitionValues);

    /**
     * @return the names of the properties this handler captures
     */
    public abstract String[] getTransitionProperties();

    /**
     * Calculates the timing of the transition for the given start and end values.
     *
     * @param sceneRoot the root of the transitioning scene
     * @param transition the transition itself
     * @param startValues the values to start with
     * @param endValues the values after the transition
     * @return the calculated time
     */
    public abstract long getDuration(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
