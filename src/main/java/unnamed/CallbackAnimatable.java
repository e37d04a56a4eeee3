/*
 * Declares an Animatable with a nested animation-end callback type whose default handler does
 * nothing.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public interface CallbackAnimatable extends Animatable {

    public static abstract class AnimationCallback {
        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
