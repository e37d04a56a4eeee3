/*
 * One-method callback interface that is handed an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoadListener {
   void onImageLoaded(ImageView imageView);
}
