package unnamed;

import android.graphics.Bitmap;

import com.l4b.app.general.ImageViewerActivity;

import java.io.File;

public class BitmapShareTarget extends c60<Bitmap> {

    public final ImageViewerActivity activity;

    public BitmapShareTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap resource, j60<? super Bitmap> transition) {
        File file = ImageViewerActivity.saveBitmap(activity, resource);
        ShareUtils.shareFile(activity, file);
    }
}
