/*
 * Extends vc2 with a method that returns a vc2 for an integer index.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public interface IndexedSource<T> extends vc2<T> {
    @NotNull
    vc2<T> AnimatableFloatValue(int index);
}
