/*
 * Lets the user pick or capture photos and videos and turns each result into an Attachment with a
 * thumbnail, handed to the AttachmentCallback. showPickerOptions, or onClick, shows a colored
 * option list. onOptionSelected asks for camera or storage permission before launching the camera
 * or a MediaPicker, and its fourth option opens WebImageLoadActivity directly. The host Activity
 * or Fragment starts each activity, and its results come back through onActivityResult, which
 * sends each file path to processImage or processVideo by request code. outputPath links the
 * capture launch to its result, so it is saved and restored across instance state.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.l4b.app.attachments.Attachment;
import com.l4b.app.attachments.WebImageLoadActivity;
import com.latch.app.R;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AttachmentPicker implements View.OnClickListener {
    // Members
    public final Object host;
    /**
     * Gets every finished attachment, once per file, on the main thread for images (after the
     * observeOn) and on the caller's thread for videos.
     */
    public final AttachmentCallback callback;
    /**
     * Absolute path of the file the camera was told to write to. createOutputFile sets it and
     * onActivityResult reads it back when the camera returns no path list.
     */
    public String outputPath;
    /**
     * Largest number of items the gallery pickers let the user select, passed to MediaPicker on
     * each launch.
     */
    public int selectionLimit;

    // Options
    public boolean cameraOnly = false;
    /**
     * When true, the option dialog shows only camera and gallery, and the gallery entry maps to
     * option 2.
     */
    public boolean newsChannels = false;
    /**
     * Resolved lazily through Koin on first getValue(), which here happens only when the option
     * dialog is built.
     */
    public Lazy<ThemeColorPalette> settings = KoinJavaComponent.inject(ThemeColorPalette.class);


    public AttachmentPicker(Activity activity, AttachmentCallback callback, Bundle savedInstanceState, int selectionLimit) {
        this.selectionLimit = selectionLimit;
        this.host = activity;
        this.callback = callback;
        // Restores the pending capture path so that a result arriving after the host is recreated
        // can still find the file the camera wrote.
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_OUTPUT_PATH"))
            this.outputPath = savedInstanceState.getString("ARG_OUTPUT_PATH");

        if (savedInstanceState != null && savedInstanceState.containsKey("extra_camera_only"))
            this.cameraOnly = savedInstanceState.getBoolean("extra_camera_only");
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_news_channels"))
            this.newsChannels = savedInstanceState.getBoolean("extra_news_channels");
    }

    /**
     * Unlike the Activity constructor, this one restores only outputPath and newsChannels from the
     * saved state, never cameraOnly.
     */
    public AttachmentPicker(Fragment fragment, AttachmentCallback callback, Bundle savedInstanceState, int selectionLimit) {
        this.selectionLimit = selectionLimit;
        this.host = fragment;
        this.callback = callback;
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_OUTPUT_PATH"))
            this.outputPath = savedInstanceState.getString("ARG_OUTPUT_PATH");
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_news_channels"))
            this.newsChannels = savedInstanceState.getBoolean("extra_news_channels");
    }

    /**
     * Guesses from the file name's extension only, without reading the file: "a.jpg" gives
     * "image/jpeg" and returns true, while an unknown extension gives null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * host must be an AppCompatActivity or a Fragment. For a Fragment, requireActivity throws if
     * it is not attached.
     */
    public final Context getContext() {
        return (host instanceof AppCompatActivity) ? (Context) host : ((Fragment) host).requireActivity();
    }

    /**
     * Recording the path here, before the camera is launched, is what lets onActivityResult and
     * onSaveInstanceState find the file later.
     */
    public final File createOutputFile(String extension) throws IOException {
        File file = TempFileFactory.Companion.createTempFile(getContext(), extension);
        outputPath = file.getAbsolutePath();
        return file;
    }

    /**
     * optionIdx 0 leads to captureImage and 1 to captureVideo. Any other value asks for the
     * permission but launches nothing.
     */
    public final void requestCameraPermission(final int optionIdx) {
        hideKeyboard();
        ContextBuilderHolder.create(getContext()).setPermissionListener2(new ListCallback() {
            @Override
            public void onSuccess(List<String> deniedPermissions) {
                Logger2.log("Camera permission denied");
            }

            @Override
            public void onComplete() {
                Logger2.log("Camera permission granted");
                switch (optionIdx) {
                    case 0:
                        captureImage();
                        break;
                    case 1:
                        captureVideo();
                        break;
                }
            }
        }).setPermissions2(Manifest.permission.CAMERA)
                .setRationaleMessage(R.string.permission_rationale_camera)
                .setRationaleConfirmText(R.string.ok)
                .build();
    }

    /**
     * Any exception in the branches below, including a missing data intent in the gallery branch,
     * is caught at the end and shown as a generic error dialog.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // With the display rotated away from 0, the result is not processed here. Its codes
            // are stored as extras on the activity's intent (the result intent if present,
            // otherwise the current one), and the method returns.
            int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            if (rotation != 0) {
                Intent intent = data != null ? data : activity.getIntent();
                intent.putExtra("requestCode", requestCode);
                intent.putExtra("resultCode", resultCode);
                activity.setIntent(intent);
                return;
            }

            // When rotation is 0, any codes stored by an earlier rotated call are removed and not
            // replayed.
            Intent intent = activity.getIntent();
            if (intent.hasExtra("requestCode")) {
                intent.removeExtra("requestCode");
                intent.removeExtra("resultCode");
                activity.setIntent(intent);
            }

            File outputFile;
            switch (requestCode) {
                case 26: // photo capture
                    if (resultCode != Activity.RESULT_OK)
                        break;

                    // With no path list in the result, the camera wrote to outputPath, so that
                    // file is used. Otherwise each returned path is processed as an image.
                    if (data == null || !data.hasExtra("SELECTED_PHOTOS")) {
                        outputFile = new File(outputPath);
                        processImage(outputFile);
                    } else {
                        ArrayList<String> longs = (ArrayList<String>) data.getSerializableExtra("SELECTED_PHOTOS");
                        if (longs != null)
                            for (String media : longs) {
                                outputFile = new File(media);
                                processImage(outputFile);
                            }
                    }
                    break;

                case 27: // video capture
                    if (resultCode != Activity.RESULT_OK)
                        break;

                    // Same choice as the photo branch with the test inverted, and each file goes
                    // through processVideo.
                    if (data != null && data.hasExtra("SELECTED_PHOTOS")) {
                        ArrayList<String> longs = (ArrayList<String>) data.getSerializableExtra("SELECTED_PHOTOS");
                        if (longs != null)
                            for (String media : longs) {
                                outputFile = new File(media);
                                processVideo(outputFile);
                            }
                    } else {
                        outputFile = new File(outputPath);
                        processVideo(outputFile);
                    }
                    break;

                case 86: // media picked from gallery
                    if (resultCode == Activity.RESULT_OK) {
                        // The picker's result can mix kinds, so each path is sorted by extension.
                        // A path that is neither image nor video is skipped without notice.
                        ArrayList<String> longs = (ArrayList<String>) data.getSerializableExtra("SELECTED_PHOTOS");
                        if (longs != null)
                            for (String media: longs) {
                                if (isImageFile(media)) {
                                    outputFile = new File(media);
                                    processImage(outputFile);
                                } else if (isVideoFile(media)) {
                                    outputFile = new File(media);
                                    processVideo(outputFile);
                                }
                            }
                    }
                    break;

            }
        } catch (Exception e) {
            showErrorDialog(activity.getString(R.string.error), activity.getString(R.string.popup_error_image));
            Logger2.logError(e);
        }
    }

    /**
     * Starting through the host makes the result arrive at that Activity's or Fragment's
     * onActivityResult.
     */
    public final void launchActivityForResult(Intent intent, int requestCode) {
        if (host instanceof AppCompatActivity)
            ((AppCompatActivity) host).startActivityForResult(intent, requestCode);
        else
            ((Fragment) host).startActivityForResult(intent, requestCode);
    }

    /**
     * Only the capture path is saved, and only when a capture has set it.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outputPath != null)
            outState.putString("ARG_OUTPUT_PATH", outputPath);
    }

    public final void processImage(File outputFile) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(getContext().getString(R.string.please_wait));
        progressDialog.setMessage(getContext().getString(R.string.attachment_processing));
        progressDialog.setCancelable(false);
        // A one-element array gives the lambdas below a flag they can change while the variable
        // stays effectively final.
        final boolean[] canceled = {false};
        // Canceling only sets the flag and closes the dialog. The background task keeps running,
        // and its result is dropped when it arrives.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getContext().getString(R.string.cancel), (dialog, id) -> {
                    canceled[0] = true;
                    Toast.makeText(getContext(), "Processing canceled", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                });

        progressDialog.show();

        // The task runs on the IO scheduler, and both callbacks run on the main scheduler, where
        // dialogs and the callback may touch views.
        MultiTaskExecutor.execute(new VideoThumbnailTask(getContext(), outputFile).createTask())
                .subscribeOn(IoSchedulerProvider.getScheduler())
                .observeOn(MainSchedulerProvider.getScheduler())
                .subscribe(
                        payload ->
                        {
                            // A canceled run returns before dismissing and before calling the
                            // callback, so the user gets no attachment for that file.
                            if (canceled[0])
                                return;
                            Attachment attachment = new Attachment(Attachment.AttachmentType2.Image, outputFile.getAbsolutePath());
                            // The thumbnail comes from the file the task produced, while the
                            // attachment keeps the path of the original file.
                            Bitmap thumbmail = BitmapFactory.decodeFile(payload.getFile().toString());
                            progressDialog.dismiss();
                            attachment.setThumbnail(thumbmail);
                            callback.onAttachment(attachment);
                        },
                        error -> {
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), getContext().getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
                            Logger2.error(error);
                        }
                );
    }

    public final void showErrorDialog(String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getContext().getResources().getString(R.string.ok), null);
        alertDialog.create().show();
    }

    /**
     * Throws ClassCastException if the context is not an Activity. Besides hiding the current
     * keyboard, it sets the window to keep the soft keyboard hidden from then on.
     */
    public final void hideKeyboard() {
        Activity activity = (Activity) getContext();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if(activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * optionIdx 2 leads to pickImages and 3 to pickMedia. onOptionSelected passes only 2 here.
     */
    public final void requestStoragePermission(final int optionIdx) {
        hideKeyboard();
        ContextBuilderHolder.create(getContext()).setPermissionListener2(new ListCallback() {
            @Override
            public void onSuccess(List<String> deniedPermissions) {
                Logger2.log("Storage permission denied");
            }

            @Override
            public void onComplete() {
                Logger2.log("Storage permission granted");
                switch (optionIdx) {
                    case 2:
                        pickImages();
                        break;
                    case 3:
                        pickMedia();
                        break;
                }
            }
        }).setPermissions2(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setRationaleMessage(R.string.permission_rationale_storage)
                .setRationaleConfirmText(R.string.ok)
                .build();
    }

    /**
     * Runs synchronously on the caller's thread. Failures in setDataSource or getFrameAtTime
     * propagate to the caller after the retriever is released.
     */
    public final void processVideo(File outputFile) {

        long size = outputFile.length();

        // File.length() is 0 for a missing or empty file, so both show this dialog and no
        // attachment is made.
        if (size < 1) {
            showErrorDialog(getContext().getString(R.string.error), "This video does not exist");
            return;
        }

        // Files over the shared transfer limit stop here. The same limit is passed to the camera
        // as its size limit in captureVideo.
        if (size > TransferLimits.maxFileSizeBytes) {
            String message = getContext().getString(R.string.attachment_size_limit);
            showErrorDialog(getContext().getString(R.string.error), message);
            return;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            retriever.setDataSource(getContext(), Uri.fromFile(outputFile));
            // The time is in microseconds, so this asks for a frame near 1 ms into the video. It
            // can return null, which then becomes the thumbnail.
            bitmap = retriever.getFrameAtTime(1 * 1000);
        } finally {
            try {
                // Release is in finally so the native retriever is freed even when reading the
                // frame fails. A failure during release is only logged.
                retriever.release();
            } catch (Exception e) {
                Logger2.logError(e);
            }
        }
        Attachment attachment = new Attachment(Attachment.AttachmentType2.Video, outputFile.getPath());
        attachment.setThumbnail(bitmap);
        callback.onAttachment(attachment);
    }

    public final void captureImage() {
        try {
            File output = createOutputFile(".jpg");

            Uri uri =
                    FileProvider.getUriForFile(getContext(),
                            "com.latch.app.fileprovider", output);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app writes into our private file through the content URI, so it needs
            // write permission on that URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            launchActivityForResult(intent, 26);

        } catch (IOException e) {
            Logger2.logError(e);
        }
    }

    /**
     * 0 means photo, 1 video, 2 gallery, and 3 the web image screen. Other values do nothing.
     */
    public void onOptionSelected(int optionIndex) {
        try {
            switch (optionIndex) {
                case 0:
                    requestCameraPermission(optionIndex);
                    break;
                case 1:
                    requestCameraPermission(optionIndex);
                    break;
                case 2:
                    requestStoragePermission(optionIndex);
                    break;
                case 3:
                    // Skips any permission request. Request code 25 has no branch in
                    // onActivityResult.
                    launchActivityForResult(new Intent(getContext(), WebImageLoadActivity.class), 25);
                    break;
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    public final void captureVideo() {
        try {
            File output = createOutputFile(".mp4");

            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Uri uri = FileProvider.getUriForFile(getContext(), "com.latch.app.fileprovider", output);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 90); //90 sec
            // Value 1 asks the camera for its high quality setting.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, TransferLimits.maxFileSizeBytes);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            launchActivityForResult(intent, 27);

        } catch (IOException e) {
            Logger2.logError(e);
        }
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public final void pickImages() {
        // Starts the picker from the Activity even when the host is a Fragment. Results come back
        // under code 86, so onActivityResult sorts each path as an image or a video.
        MediaPicker.create()
                .setSelectionLimit(selectionLimit)
                .setThemeResource(R.style.LibAppTheme)
                .setCropping(false)
                .setMultiSelect(true) // enable multiselect
                .setShowCamera(true)
                .setTitle(getContext().getString(R.string.menu_add_attachment_media))
                .setSourceType(1)
                .start((Activity) getContext(), 86);
    }

    /**
     * The result comes back under request code 27, which is also the video capture code, so
     * onActivityResult sends each returned path through processVideo.
     */
    public final void pickMedia() {
        MediaPicker.create()
                .setSelectionLimit(selectionLimit)
                .setThemeResource(R.style.LibAppTheme)
                .setCropping(false)
                .setMultiSelect(true) // enable multiselect
                .setShowCamera(false)
                .setShowVideos(false)
                .setTitle(getContext().getString(R.string.menu_add_attachment_media))
                .setSourceType(1)
                .start((Activity) getContext(), 27);
    }

    public void showPickerOptions() {

        // Camera-only mode skips the dialog and goes straight to the photo permission request.
        if (cameraOnly) {
            onOptionSelected(0);
            return;
        }

        SpannableString[] options;
        if (newsChannels) {
            SpannableString itemText = new SpannableString(getContext().getString(R.string.popup_option_camera));
            // Color.parseColor throws IllegalArgumentException if the theme's primary color string
            // is not a valid color, and then no dialog is shown.
            itemText.setSpan(new ForegroundColorSpan(Color.parseColor(settings.getValue().getPrimaryColor())), 0, itemText.length(), 0);

            SpannableString itemText2 = new SpannableString(getContext().getString(R.string.popup_option_gallery));
            itemText2.setSpan(new ForegroundColorSpan(Color.parseColor(settings.getValue().getPrimaryColor())), 0, itemText2.length(), 0);

            options = new SpannableString[]{itemText, itemText2};
        } else {
            SpannableString itemText = new SpannableString(getContext().getString(R.string.popup_option_camera));
            itemText.setSpan(new ForegroundColorSpan(Color.parseColor(settings.getValue().getPrimaryColor())), 0, itemText.length(), 0);

            SpannableString itemText2 = new SpannableString(getContext().getString(R.string.popup_option_video));
            itemText2.setSpan(new ForegroundColorSpan(Color.parseColor(settings.getValue().getPrimaryColor())), 0, itemText2.length(), 0);
            SpannableString itemText4 = new SpannableString(getContext().getString(R.string.popup_option_gallery_all));
            itemText4.setSpan(new ForegroundColorSpan(Color.parseColor(settings.getValue().getPrimaryColor())), 0, itemText4.length(), 0);

            options = new SpannableString[]{itemText, itemText2, itemText4};
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), AppPreferences.instance.getAlertDialogStyle());
        alertDialog.setTitle(getContext().getString(R.string.select_option));
        // The dialog position becomes the option index. With newsChannels, position 1 (gallery)
        // becomes option 2. Otherwise it passes straight through, so position 2 (gallery) is
        // option 2.
        alertDialog.setItems(options, (dialog, which) -> {
            if (newsChannels) {
                if (which == 0) {
                    onOptionSelected(which);
                } else if (which == 1) {
                    onOptionSelected(2);
                }
            } else {
                onOptionSelected(which);
            }
        });
        alertDialog.setNegativeButton(getContext().getString(R.string.cancel), null);
        alertDialog.create().show();
    }

    @Override
    public void onClick(View v) {
        showPickerOptions();
    }

}
