/*
 * Holds an animatable property as a list of keyframes; the single-value constructor wraps the
 * value in a one-element immutable keyframe list. toString gives "values=[...]", or an empty
 * string when there are no keyframes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValueProvider<V, O> {
    public final List<Keyframe<V>> values;

    public BaseAnimatableValue(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseAnimatableValue(List<Keyframe<V>> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.values.toArray()));
        }

        return sb.toString();
    }
}
