package unnamed;

import com.airbnb.lottie.LottieComposition;

/**
 * Callback that receives a ParseContext once it is produced.
 */
public interface ResultCallback2 {
    void onResult(LottieComposition result);
}
