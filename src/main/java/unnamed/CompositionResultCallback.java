/*
 * Single-method callback that receives a LottieComposition as its result.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public interface CompositionResultCallback {
    void onResult(LottieComposition result);
}
