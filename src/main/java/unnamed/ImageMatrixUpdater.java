/*
 * Applies a pivot, given as two float values, to an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageMatrixUpdater {
    void applyPivot(ImageView paramImageView, float paramFloat1, float paramFloat2);
}
