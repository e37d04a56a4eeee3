package unnamed;

import java.util.List;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Implemented by elements that can be found by key path and given callbacks that supply values for
 * their properties.
 */
public interface KeyPathResolver {

    /**
     * Resolves the given key path at this element.
     *
     * @param keyPath the path being resolved.
     * @param depth the depth in the key path resolved so far.
     * @param accumulator list that collects the resolved key paths.
     * @param currentPartialKeyPath the key path up to the current element.
     */
    void resolveKeyPath(KeyPath keyPath, int depth,
                        List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    /**
     * Sets the callback for the given property.
     *
     * @param property the property for which the callback is set
     * @param callback the callback for the property
     */
    <T> void setValueCallback(T property, LottieValueCallback<T> callback);
}
