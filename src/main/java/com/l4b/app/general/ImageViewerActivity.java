/*
 * Shows one image full screen, either a local file passed under "ARG_FILE_PATH" or an Attachment
 * passed as Gson JSON under "ARG_ATTACHMENT", with a toolbar to go back, save, forward or share
 * it. onCreate decides which of imageFile and attachment is set, loads the image and then binds
 * the toolbar buttons. Each button takes the local-file path when imageFile is set; otherwise it
 * loads the attachment as a bitmap through Glide into a target class. Tapping the image slides the
 * toolbar in or out, and toolbarVisible gates every button. onSaveInstanceState writes back the
 * same key, so a recreated activity reloads the same image.
 */
package com.l4b.app.general;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.models.Attachment;
import com.latch.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AttachmentFiles;
import unnamed.BitmapShareTarget;
import unnamed.ForwardTarget;
import unnamed.ImageSaveTarget;
import unnamed.ShareUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.TransferLimits;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import unnamed.Logger2;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class ImageViewerActivity extends AppCompatActivity {
    public Attachment attachment;
    public File imageFile;

    public Animation showAnimation, hideAnimation;
    public RelativeLayout toolbarLayout;
    public ImageView backButton;
    public ImageView downloadButton;
    public ImageView forwardButton;
    public ImageView shareButton;
    /**
     * -1 means the toolbar height has not been measured yet; toggleToolbar fills it in, along with
     * the two animations, on its first call.
     */
    public long toolbarHeight = -1;
    /**
     * Buttons ignore clicks while this is false, because a view animation only moves the drawing.
     * Without the check, the hidden toolbar's buttons would still receive taps at their old place.
     */
    public boolean toolbarVisible = true;

    /**
     * The attachment travels as a JSON string, which onCreate reads back with Gson.
     */
    public static Intent createIntent(Context context, Attachment attachment) {
        Intent i = new Intent(context, ImageViewerActivity.class);
        i.putExtra("ARG_ATTACHMENT", new Gson().toJson(attachment));
        return i;
    }

    public static Intent createIntent(Context context, File attachment) {
        Intent i = new Intent(context, ImageViewerActivity.class);
        i.putExtra("ARG_FILE_PATH", attachment.toString());
        return i;
    }

    /**
     * Static entry point that writes the bitmap through saveBitmapAsJpeg of the given activity.
     */
    public static File saveBitmap(ImageViewerActivity activity, Bitmap bitmap) {
        return activity.saveBitmapAsJpeg(bitmap);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into a new temporary file and closes the stream in
     * every case. If writing fails, the stack trace is printed and the same file is still
     * returned. Callers therefore always get a File and cannot tell from it whether the write
     * succeeded.
     */
    public final File saveBitmapAsJpeg(Bitmap bitmap) {
        File result = AttachmentFiles.Companion.createTempFile(this, "jpeg");
        try {
            FileOutputStream out = new FileOutputStream(result);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    public void saveBitmapToGallery(String title, Bitmap bitmap) throws IOException {
        //creating an image file in the dir
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + getFilesDir().getParent()).toString());
        dir.mkdirs();
        File file = new File(dir, title + ".jpeg");
        FileOutputStream outputStream;
        outputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.flush();
            outputStream.close();

            // The media scan registers the new file so gallery apps list it; the callback only
            // logs the path and URI.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Logger2.log("Scanned " + path + ":");
                    Logger2.log("-> uri=%s", uri);
                }
            });
        } catch (Exception exception) {
            outputStream.close();
            throw new IOException();
        }
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(v -> {
            if (toolbarVisible) {
                onBackPressed();
            }
        });

        // Forwarding only runs for an attachment; with a local imageFile this click does nothing.
        forwardButton.setOnClickListener(v -> {
            if (toolbarVisible) {
                if (imageFile == null) {
                    Glide.with(ImageViewerActivity.this)
                            .asBitmap()
                            .load(attachment)
                            .into(new ForwardTarget(ImageViewerActivity.this));
                }
            }

        });

        downloadButton.setOnClickListener(v -> {
            if (toolbarVisible) {
                // A local file is decoded and stored under its own name. If that fails, the error
                // is logged and no toast appears.
                if (imageFile != null) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                        saveBitmapToGallery(imageFile.getName(), bitmap);
                        Toast.makeText(ImageViewerActivity.this, getResources().getString(R.string.image_download_success), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Logger2.logException(e);
                    }
                } else
                    Glide.with(ImageViewerActivity.this)
                            .asBitmap()
                            .load(attachment)
                            .into(new ImageSaveTarget(ImageViewerActivity.this));
            }
        });

        shareButton.setOnClickListener(v -> {
            if (toolbarVisible) {
                if (imageFile != null) {
                    ShareUtils.shareFile(ImageViewerActivity.this, imageFile);
                } else {
                    Glide.with(ImageViewerActivity.this)
                            .asBitmap()
                            .load(attachment)
                            .into(new BitmapShareTarget(ImageViewerActivity.this));
                }
            }

        });
    }

    /**
     * The height is read on first use rather than in onCreate, because the layout has no measured
     * size before it is drawn. For a toolbar 168 pixels tall, hide moves it from 0 to -168 and
     * show moves it from -168 back to 0, each over 200 ms. fillAfter keeps the toolbar at the end
     * position.
     */
    public final void toggleToolbar() {
        if (toolbarHeight == -1) {
            toolbarHeight = toolbarLayout.getHeight();
            hideAnimation = new TranslateAnimation(0, 0, 0, -toolbarHeight);
            hideAnimation.setDuration(200);
            hideAnimation.setFillAfter(true);
            showAnimation = new TranslateAnimation(0, 0, -toolbarHeight, 0);
            showAnimation.setDuration(200);
            showAnimation.setFillAfter(true);

        }
        if (toolbarVisible) {
            toolbarLayout.startAnimation(hideAnimation);
            toolbarVisible = false;

        } else {
            toolbarLayout.startAnimation(showAnimation);
            toolbarVisible = true;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Restored state is read first, but the intent below is checked in every case, so its
        // extra decides the final imageFile or attachment whenever it is present.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("ARG_FILE_PATH")) {
                imageFile = new File(savedInstanceState.getString("ARG_FILE_PATH"));
                showLocalImage();
            } else if (savedInstanceState.containsKey("ARG_ATTACHMENT")) {
                attachment = new Gson().fromJson(savedInstanceState.getString("ARG_ATTACHMENT"), Attachment.class);
                loadAttachmentImage();
            }
        }
        if (getIntent().hasExtra("ARG_FILE_PATH")) {
            imageFile = new File(getIntent().getExtras().getString("ARG_FILE_PATH"));
            showLocalImage();
        } else if (getIntent().hasExtra("ARG_ATTACHMENT")) {
            attachment = new Gson().fromJson(getIntent().getExtras().getString("ARG_ATTACHMENT"), Attachment.class);
            loadAttachmentImage();
        } else {
            // finish does not stop the rest of onCreate, so the views below are still looked up.
            finish();
        }
        // The toolbar views are looked up only after the image loads. This works because
        // toggleToolbar and the buttons are used only from later clicks.
        toolbarLayout = (RelativeLayout) findViewById(R.id.ryt_toolbar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        downloadButton = (ImageView) findViewById(R.id.iv_download);
        forwardButton = (ImageView) findViewById(R.id.iv_forward);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        bindClickListeners();
    }


    /**
     * A local file is set directly on the view, so the loading animation is hidden at once.
     */
    public final void showLocalImage() {
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.animation_view_content);
        lottieAnimationView.setVisibility(View.GONE);
        final PhotoView imageView = (PhotoView) findViewById(R.id.iv_image);
        imageView.setImageURI(Uri.fromFile(imageFile));
        imageView.setOnClickListener(v -> toggleToolbar());

    }


    public final void loadAttachmentImage() {
        final PhotoView imageView = (PhotoView) findViewById(R.id.iv_image);
        imageView.setOnClickListener(v -> toggleToolbar());
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.animation_view_content);
        lottieAnimationView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.black);
        RequestOptions transitionOptions = new RequestOptions()
                .placeholder(R.color.black)
                .transform(new BlurTransformation(TransferLimits.TIME_CONSTRAINT));
        String imageUrlThumb = "";
        // Picks the URL of the LOW-quality entry as a blurred thumbnail shown while the full image
        // loads. If several entries are LOW, the last one wins; if none is, the thumbnail request
        // gets the empty string.
        if (attachment.getQualities() != null && !attachment.getQualities().isEmpty()) {

            for (int i = 0; i < attachment.getQualities().size(); i++) {
                if (attachment.getQualities().get(i).getReference() == AttachmentQualityCategory.LOW) {
                    imageUrlThumb = attachment.getQualities().get(i).getUrl();
                }
            }
        }
        Glide.with(ImageViewerActivity.this)
                .load(attachment)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(
                        Glide.with(ImageViewerActivity.this)
                                .load(imageUrlThumb)
                                .apply(transitionOptions))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        lottieAnimationView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        lottieAnimationView.setVisibility(View.GONE);
                        return false;
                    }
                }).apply(options)
                .into(imageView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only one key is written, with the file taking priority, matching the branches that
        // onCreate reads.
        if (imageFile != null) {
            outState.putString("ARG_FILE_PATH", imageFile.toString());
        } else if (attachment != null) outState.putString("ARG_ATTACHMENT", new Gson().toJson(attachment));
        super.onSaveInstanceState(outState);
    }

}
