/*
 * Glide target that writes the loaded Bitmap to a file with ImageViewerActivity.saveBitmap and
 * passes that file to ShareUtils.shareFile, both using the held activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.l4b.app.general.ImageViewerActivity;

import java.io.File;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapShareTarget extends CustomTarget<Bitmap> {

    public final ImageViewerActivity activity;

    public BitmapShareTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        File file = ImageViewerActivity.saveBitmap(activity, resource);
        ShareUtils.shareFile(activity, file);
    }

    /**
     * Holds no placeholder or view, so nothing needs releasing when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
