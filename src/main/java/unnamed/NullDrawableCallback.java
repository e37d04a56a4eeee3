/*
 * A drawable callback whose attach and detach do nothing and which supplies no placeholder,
 * returning null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class NullDrawableCallback extends DrawableCallback {

    @Override
    public void onAttach(AsyncDrawable cachedDrawable) {

    }

    @Override
    public void onDetach(AsyncDrawable cachedDrawable) {

    }

    @Override
    public Drawable getPlaceholder(AsyncDrawable asyncDrawable) {
        return null;
    }
}
