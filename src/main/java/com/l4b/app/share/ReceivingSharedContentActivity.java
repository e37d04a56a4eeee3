/*
 * Turns content shared from other apps into an FMMessageBuilder and opens the activity built by
 * ShareToActivityKt.Companion.createIntent with it. onCreate picks a handler from the intent's
 * action and MIME type, and a bare stream falls back to a type guessed from its file name. Each
 * handle*Intent method reads EXTRA_TEXT or EXTRA_STREAM, shows the failure dialog when the extra
 * is missing, and otherwise calls the matching share* method. Those methods wrap the source in
 * attachment builders and, for generic files and contacts, add JSON metadata of name, extension,
 * size and MIME type. Stream sources that resolve inside the app's own data directory are refused
 * before any message is built.
 */
package com.l4b.app.share;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.l4b.app.repository.models.FMMessageFileMetaData;
import com.latch.app.R;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppPreferences;
import unnamed.DateFormatter;
import unnamed.FileAccessException;
import unnamed.FilePathResolver;
import unnamed.ImageCompressionTask;
import unnamed.ImageUriTask;
import unnamed.IoSchedulerProvider;
import unnamed.Logger2;
import unnamed.MainSchedulerProvider;
import unnamed.FileInfoUtils;
import unnamed.MultiTaskExecutor;
import androidx.core.app.ShareCompat;
import unnamed.TempFileFactory;
import unnamed.UriFileCopier;
import unnamed.VCardReader;
import unnamed.VideoThumbnailTask;

public class ReceivingSharedContentActivity extends AppCompatActivity {

    /**
     * A null text becomes an empty body. Any exception while building the message or starting the
     * target is logged and reported with the failure dialog.
     */
    public void shareText(String text) {
        try {
            FMMessageBuilder fmMessageBuilder = new FMMessageBuilder.Builder()
                    .setMessageBody(text == null ? "" : text)
                    .setMessageType(FMMessageType.TEXT)
                    .build();
            Intent intent = ShareToActivityKt.Companion.createIntent(this, fmMessageBuilder, true);
            startActivity(intent);
        } catch (Exception e) {
            Logger2.error(e);
            showFailureDialog();
        }
    }

    public void handleTextIntent(Intent intent) {
        // A missing extra leaves the activity open behind the failure dialog, whose OK button
        // finishes it. Otherwise the activity finishes right after the share target has been
        // started.
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text == null) {
            showFailureDialog();
        } else {
            shareText(text);
            finish();
        }
    }

    /**
     * Sends one arbitrary stream as a single FILE attachment. Its URI must resolve to a non-empty
     * filesystem path, or the failure dialog is shown.
     */
    public void shareFile(Uri uri) {
        String uriString = getPathFromUri(uri);
        if (TextUtils.isEmpty(uriString)) {
            showFailureDialog();
            return;
        }
        File originalFile = new File(uriString);
        // The resolved file is refused when its canonical path equals the data directory or lies
        // under it.
        if (isInAppDataDir(originalFile)) {
            showFailureDialog();
            return;
        }
        String fileName = originalFile.getName();
        // Every dot is stripped from what getExtension returns, so both ".pdf" and "pdf" end up as
        // "pdf".
        String fileExtension = FilePathResolver.getExtension(fileName).replace(".", "");

        FMAttachmentBuilder attachmentBuilder = new FMAttachmentBuilder.Builder()
                .setAttachmentType(FMAttachmentType.FILE.getValue())
                .setOriginalAttachment(originalFile)
                .build();

        List<FMAttachmentBuilder> attachmentBuilderList = new ArrayList<>();
        attachmentBuilderList.add(attachmentBuilder);

        // Size is read from the resolved file (File.length gives 0 if it is absent), but the MIME
        // type is looked up from the original URI.
        long fileLength = originalFile.length();
        String mimeType = FileInfoUtils.Companion.create().getMimeType(this, uri);
        FMMessageFileMetaData fMMessageFileMetaData = new FMMessageFileMetaData();
        fMMessageFileMetaData.setFileName(fileName);
        fMMessageFileMetaData.setFileExtension(fileExtension);
        fMMessageFileMetaData.setFileSize(fileLength);
        fMMessageFileMetaData.setMimeType(mimeType);


        FMMessageBuilder messageBuilder = new FMMessageBuilder.Builder()
                .setMessageBody("")
                .setAttachmentBuilders(attachmentBuilderList)
                .setMessageType(FMMessageType.ATTACHMENT)
                .setMessageMetadata(new JsonPrimitive(new Gson().toJson(fMMessageFileMetaData)))
                .build();
        Intent processedIntent = ShareToActivityKt.Companion.createIntent(this, messageBuilder, true);
        startActivity(processedIntent);
    }

    public void handleGenericStream(Intent intent) {
        Uri data = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (data == null) {
            showFailureDialog();
        } else {
            shareFile(data);
            finish();
        }
    }

    /**
     * Sends one or more images as IMAGE attachments with thumbnails. The whole batch is refused if
     * any file: URI lies in the data directory; content: URIs pass this check unexamined.
     */
    @SuppressLint("CheckResult")
    public final void shareMultipleFiles(List<Uri> uriList) {
        try {
            for (Uri uri : uriList) {
                if (isFileUriInAppDataDir(uri)) {
                    showFailureDialog();
                    return;
                }
            }
            List<ImageCompressionTask> tasks = new ArrayList<>();
            for (Uri uri : uriList) {
                // Two tasks are added per URI, image first and thumbnail second. The success
                // callback indexes its result list by this position.
                tasks.add(new ImageUriTask(this, uri).create());
                tasks.add(new VideoThumbnailTask(this, uri).create());
            }
            // The tasks run on the IO scheduler and results arrive on the main scheduler, so
            // startActivity and finish run on the UI thread. A failure in any task reaches the
            // error lambda and shows the failure dialog.
            MultiTaskExecutor.runAll(tasks)
                    .subscribeOn(IoSchedulerProvider.get())
                    .observeOn(MainSchedulerProvider.get())
                    .subscribe(fileList -> { // Success callback
                        // results come in pairs per uri: original file, then thumbnail
                        List<FMAttachmentBuilder> attachmentBuilderList = new ArrayList<>();
                        // For three URIs there are six results: URI 0 uses results 0 and 1, URI 1
                        // uses 2 and 3, and URI 2 uses 4 and 5.
                        for (int i = 0; i < uriList.size(); i++) {
                            // The image task's output file is turned back into a file: URI and
                            // resolved to a path through the same helper that shareVideo uses.
                            String fileSource = DateFormatter.getFilePath(this, Uri.fromFile(fileList.get(2 * i).getFile()), false);
                            File originalAttachment = new File(fileSource);
                            String fileDest = fileList.get(2 * i + 1).getFile().getAbsolutePath();
                            File thumbnailAttachment = new File(fileDest);

                            FMAttachmentBuilder attachmentBuilder = new FMAttachmentBuilder.Builder()
                                    .setAttachmentType(FMAttachmentType.IMAGE.getValue())
                                    .setOriginalAttachment(originalAttachment)
                                    .setThumbnailAttachment(thumbnailAttachment)
                                    .build();
                            attachmentBuilderList.add(attachmentBuilder);
                        }

                        FMMessageBuilder messageBuilder = new FMMessageBuilder.Builder()
                                .setMessageBody("")
                                .setAttachmentBuilders(attachmentBuilderList)
                                .setMessageType(FMMessageType.ATTACHMENT)
                                .build();
                        Intent intent = ShareToActivityKt.Companion.createIntent(this, messageBuilder, true);
                        startActivity(intent);
                        // The activity finishes only here, because this work completes after the
                        // handler has returned. handleImageIntent and handleMultipleStreamIntent
                        // therefore do not call finish themselves.
                        finish();
                    }, error -> showFailureDialog());
        } catch (Exception e) {
            // This catch covers only synchronous setup. Errors after subscribe go to the error
            // lambda instead.
            Logger2.error(e);
            showFailureDialog();
        }
    }

    /**
     * Sends one video together with a JPEG thumbnail taken from the frame at 1000 microseconds (1
     * ms).
     */
    public void shareVideo(Uri uri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(this, uri);
            Bitmap b = mmr.getFrameAtTime(1000);
            // The thumbnail is written to a fresh temp file before the original file's path is
            // checked.
            File file = TempFileFactory.Companion.createTempFile(this, ".jpg");
            DateFormatter.saveThumbnail(b, 160, 100, file.toString());

            String fileDest = DateFormatter.getFilePath(this, uri, false);
            File originalFile = new File(fileDest);
            // The video's resolved path goes through the same data-directory check that shareFile
            // uses.
            if (isInAppDataDir(originalFile)) {
                showFailureDialog();
                return;
            }
            FMAttachmentBuilder fmAttachmentBuilder = new FMAttachmentBuilder.Builder()
                    .setAttachmentType(FMAttachmentType.VIDEO.getValue())
                    .setOriginalAttachment(originalFile)
                    .setThumbnailAttachment(file)
                    .build();

            List<FMAttachmentBuilder> attachmentBuilderList = new ArrayList<>();
            attachmentBuilderList.add(fmAttachmentBuilder);
            FMMessageBuilder fmMessageBuilder = new FMMessageBuilder.Builder()
                    .setMessageBody("")
                    .setAttachmentBuilders(attachmentBuilderList)
                    .setMessageType(FMMessageType.ATTACHMENT)
                    .build();
            Intent intent = ShareToActivityKt.Companion.createIntent(this, fmMessageBuilder, true);
            startActivity(intent);
        } catch (Exception e) {
            Logger2.error(e);
            showFailureDialog();
        } finally {
            // Releasing in finally frees the retriever on success, on refusal and on failure
            // alike. An exception from release itself is only logged.
            try {
                mmr.release();
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }

    public void handleVideoIntent(Intent intent) {
        Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (videoUri == null) {
            showFailureDialog();
        } else {
            shareVideo(videoUri);
            finish();
        }
    }

    public void handleMultipleStreamIntent(Intent intent) {
        // No finish here, because shareMultipleFiles finishes asynchronously when its work
        // succeeds.
        ArrayList<Uri> uriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (uriList == null) {
            showFailureDialog();
        } else {
            shareMultipleFiles(uriList);
        }
    }

    public void handleImageIntent(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri == null) {
            showFailureDialog();
        } else {
            // A single image is wrapped in a one-element list so it takes the same path as a
            // batch, giving one IMAGE attachment with a thumbnail.
            List<Uri> uriList = new ArrayList<>();
            uriList.add(imageUri);
            shareMultipleFiles(uriList);
        }
    }

    public void shareContact(Uri uri) {
        // An empty URI string or a file: URI inside the data dir is refused before anything is
        // copied, and so is one that cannot be copied.
        if (TextUtils.isEmpty(uri.toString()) || isFileUriInAppDataDir(uri)) {
            showFailureDialog();
            return;
        }
        // The contact is copied into a local file, and that copy supplies the attachment's name,
        // extension and size.
        File originalFile = UriFileCopier.copy(this, uri);
        if (originalFile == null) {
            showFailureDialog();
            return;
        }
        String fileName = originalFile.getName();
        String fileExtension = FilePathResolver.getExtension(fileName).replace(".", "");
        FMAttachmentBuilder attachmentBuilder = new FMAttachmentBuilder.Builder()
                .setAttachmentType(FMAttachmentType.CONTACT.getValue())
                .setOriginalAttachment(originalFile)
                .build();
        List<FMAttachmentBuilder> attachmentBuilderList = new ArrayList<>();
        attachmentBuilderList.add(attachmentBuilder);

        // The body starts empty so that an unreadable vCard still sends the attachment, with only
        // the read error logged.
        String body = "";
        try {
            body = VCardReader.Companion.read(originalFile);
        } catch (FileAccessException | IOException exception) {
            Logger2.error(exception);
        }
        long fileLength = originalFile.length();
        // The MIME type comes from the original URI, not from the copied file.
        String mimeType = FileInfoUtils.Companion.create().getMimeType(this, uri);
        FMMessageFileMetaData fMMessageFileMetaData = new FMMessageFileMetaData();
        fMMessageFileMetaData.setFileName(fileName);
        fMMessageFileMetaData.setFileExtension(fileExtension);
        fMMessageFileMetaData.setFileSize(fileLength);
        fMMessageFileMetaData.setMimeType(mimeType);
        FMMessageBuilder messageBuilder = new FMMessageBuilder.Builder()
                .setMessageBody(body)
                .setAttachmentBuilders(attachmentBuilderList)
                .setMessageType(FMMessageType.ATTACHMENT)
                .setMessageMetadata(new JsonPrimitive(new Gson().toJson(fMMessageFileMetaData)))
                .build();
        Intent processedIntent = ShareToActivityKt.Companion.createIntent(this, messageBuilder, true);
        startActivity(processedIntent);
    }

    public void handleContactIntent(Intent intent) {
        Uri contactUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (contactUri == null) {
            showFailureDialog();
        } else {
            shareContact(contactUri);
            finish();
        }
    }

    /**
     * Shows the failure dialog in the style given by AppPreferences. Its OK button finishes the
     * activity.
     */
    public final void showFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getAlertDialogStyle());
        builder.setMessage(R.string.activity_share_to_failed);

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            finish();
        });

        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no current account, nothing is shared: a registration-required layout is shown
        // whose button only closes the activity.
        if (FMAccount.Companion.current() == null) {
            this.setContentView(R.layout.activity_chat_share_registration_required);
            try {
                // The support action bar can be null if the theme has none. The exception is
                // swallowed so the layout still shows.
                this.getSupportActionBar().hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
            findViewById(R.id.btn_registration_required).setOnClickListener(v -> finish());
        } else {

            this.setContentView(R.layout.activity_receiving_shared_content);

            // A non-cancelable spinner is shown while the shared content is being prepared.
            ProgressDialog processDialog = new ProgressDialog(this);
            processDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            processDialog.setTitle(R.string.please_wait);
            processDialog.setMessage(getString(R.string.receiving_shared_content_preparing));
            processDialog.setCancelable(false);
            processDialog.show();

            // The IntentReader is used for the debug log of the type and for the bare-stream
            // fallback below.
            ShareCompat.IntentReader sessionHolder = ShareCompat.IntentReader.from(this);
            Logger2.debug(sessionHolder.getType());

            String type = getIntent().getType();

            // Checks run in order. Exact "text/plain" goes to text; "image/" and "video/" prefixes
            // go to their handlers; a "text/x-vcard" prefix goes to contact; any other type is
            // treated as a generic file.
            if (Intent.ACTION_SEND.equals(getIntent().getAction()) && type != null) {
                if (type.equals("text/plain")) {
                    handleTextIntent(getIntent());
                } else if (type.startsWith("image/")) {
                    handleImageIntent(getIntent());
                } else if (type.startsWith("video/")) {
                    handleVideoIntent(getIntent());
                } else if (type.startsWith("text/x-vcard")) {
                    handleContactIntent(getIntent());
                } else {
                    handleGenericStream(getIntent());
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(getIntent().getAction())
                    && type != null) {
                // Only image batches are accepted for SEND_MULTIPLE. Any other type finishes
                // silently.
                if (type.startsWith("image/")) {
                    handleMultipleStreamIntent(getIntent());
                } else {
                    Logger2.debug("Received unknown, finish");
                    finish();
                }
            } else if (sessionHolder.getStream() != null) {
                File outFile = new File(sessionHolder.getStream().getPath());
                try {
                    // guessContentTypeFromName returns null for an unknown extension. The equals
                    // call then throws, and the catch below finishes the activity.
                    String streamType = URLConnection.guessContentTypeFromName(outFile.getName());
                    if (streamType.equals("text/plain")) {
                        Logger2.debug("Receive text");
                        handleTextIntent(getIntent());
                    } else if (streamType.startsWith("image/")) {
                        Logger2.debug("Receive an image");
                        handleImageIntent(getIntent());
                    } else if (streamType.startsWith("video/")) {
                        Logger2.debug("Receive a video");
                        handleVideoIntent(getIntent());
                    } else if (streamType.startsWith("application/")) {
                        Logger2.debug("Receive a file");
                        handleGenericStream(getIntent());
                    } else {
                        Logger2.debug("Received unknown, finish");
                        finish();
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                    finish();
                }
            } else {
                Logger2.debug("Received unknown, finish");
                finish();
            }
        }
    }

    public final String getPathFromUri(Uri uri) {
        return FilePathResolver.getPath(this, uri);
    }

    /**
     * Both paths are made canonical so that ".." segments or symlinks cannot hide a location
     * inside the data directory. The separator suffix matters: with dataDir "/d/app", "/d/app/x"
     * is inside but "/d/appx" is not. A canonicalization failure counts as inside, so the file is
     * refused.
     */
    private boolean isInAppDataDir(File file) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            Logger2.error(e);
            return true;
        }
    }

    /**
     * Only file: URIs are checked. A content: URI, or one with a null path, gives false.
     */
    private boolean isFileUriInAppDataDir(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && uri.getPath() != null
                && isInAppDataDir(new File(uri.getPath()));
    }
}
