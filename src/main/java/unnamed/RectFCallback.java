package unnamed;

import android.graphics.RectF;

/**
 * Callback that receives a {@link RectF}.
 */
public interface RectFCallback {

    /**
     * Single abstract method, so a lambda can implement this callback.
     */
    void accept(RectF value);
}
