/*
 * Receives a decoded bitmap from a Glide load and writes it to a file through
 * ImageViewerActivity.saveBitmap. It then saves the file's decoded contents to the gallery under
 * the file's name and shows a short success toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.l4b.app.general.ImageViewerActivity;

import java.io.File;
import java.io.IOException;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target for requesting a bitmap for saving an image.
 */
public class ImageSaveTarget extends SimpleTarget<Bitmap> {

    public final ImageViewerActivity activity;

    public ImageSaveTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // write bitmap to a file, save it and show a toast
        File tmpFile = ImageViewerActivity.saveBitmap(activity, resource);
        try {
            // The bitmap is decoded again from the written file rather than reusing the one passed
            // in.
            activity.saveBitmapToGallery(tmpFile.getName(), BitmapFactory.decodeFile(tmpFile.getPath()));
            Toast.makeText(
                activity,
                activity.getResources().getString(com.latch.app.R.string.image_download_success),
                Toast.LENGTH_SHORT
            ).show();
        } catch (IOException e) {
            // An IOException from the gallery save is only logged, and the success toast is
            // skipped.
            Logger2.logException(e);
        }
    }
}
