/*
 * Produces a JPEG copy of an image that fits a size limit. compressImage takes the first available
 * source among uri, file and imageSource, the last downloaded through Glide, and decodes it with
 * the maxWidth and maxHeight bounds. It then encodes the bitmap into a temp file over and over,
 * lowering quality by 5 each pass, until the file is at most maxFileSizeKb times 1000 bytes.
 * Finally it copies EXIF data from the source path and returns the file tagged with jobId. Any
 * failure is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are set once in the constructor. Only context and jobId are required, but if uri,
 * file and imageSource are all null, compressImage throws "No image source specified".
 */
public class ImageCompressionTask {
    @NotNull
    public final UUID jobId;
    public final int maxFileSizeKb;
    public final int quality;
    public final int maxWidth;
    public final int maxHeight;
    @NotNull
    public final Context context;
    @Nullable
    public final Uri uri;
    @Nullable
    public final File file;
    @Nullable
    public final String imageSource;

    public ImageCompressionTask(@NotNull Context context, @Nullable Uri uri, @Nullable File file,
                                @Nullable String imageSource, int maxFileSizeKb, int quality, int maxWidth,
                                int maxHeight, @NotNull UUID jobId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        this.context = context;
        this.uri = uri;
        this.file = file;
        this.imageSource = imageSource;
        this.maxFileSizeKb = maxFileSizeKb;
        this.quality = quality;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.jobId = jobId;
    }

    @NotNull
    public final CompressionResult compressImage() {
        try {
            Bitmap decodeSampledBitmapFromFile;
            String path;
            // Every encode pass writes into this one temp file; each pass opens a fresh stream on
            // it, which replaces the previous attempt.
            File createTempFile = AttachmentFiles.Companion.createTempFile(this.context, "jpg");
            Uri sourceUri = this.uri;
            // Source precedence: uri wins over file, and file over imageSource. The chosen source
            // also supplies path, which the EXIF copy reads at the end.
            if (sourceUri != null) {
                decodeSampledBitmapFromFile = BitmapUtils.decodeSampledBitmapFromUri(this.context, sourceUri,
                        this.maxWidth, this.maxHeight);
                Intrinsics.checkExpressionValueIsNotNull(decodeSampledBitmapFromFile,
                        "ImageUtils.decodeSampled…               maxHeight)");
                // A uri without a path throws a NullPointerException here, even though the bitmap
                // has already decoded.
                path = this.uri.getPath();
                if (path == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Logger2.debug("File width: " + decodeSampledBitmapFromFile.getWidth() + " File height: "
                        + decodeSampledBitmapFromFile.getHeight());
            } else {
                File sourceFile = this.file;
                if (sourceFile != null) {
                    decodeSampledBitmapFromFile = BitmapUtils.decodeSampledBitmapFromFile(sourceFile, this.maxWidth,
                            this.maxHeight);
                    Intrinsics.checkExpressionValueIsNotNull(decodeSampledBitmapFromFile,
                            "ImageUtils.decodeSampled…               maxHeight)");
                    path = this.file.getPath();
                    Intrinsics.checkExpressionValueIsNotNull((Object) path, "sourceFile.path");
                    Logger2.debug("File width: " + decodeSampledBitmapFromFile.getWidth() + " File height: "
                            + decodeSampledBitmapFromFile.getHeight());
                } else {
                    String source = this.imageSource;
                    if (source != null) {
                        // submit starts a download, and get blocks the calling thread until the
                        // file is available or the download fails.
                        Future futureImage = Glide.with(this.context).downloadOnly().load(source).submit();
                        Intrinsics.checkExpressionValueIsNotNull(futureImage,
                                "Glide.with(context)\n    …                .submit()");
                        decodeSampledBitmapFromFile = BitmapUtils.decodeSampledBitmapFromFile(
                                (File) futureImage.get(), this.maxWidth, this.maxHeight);
                        Intrinsics.checkExpressionValueIsNotNull(decodeSampledBitmapFromFile,
                                "ImageUtils\n             …                        )");
                        // A second get on the finished future returns the same result without
                        // waiting again.
                        Object downloaded = futureImage.get();
                        Intrinsics.checkExpressionValueIsNotNull(downloaded, "futureImage.get()");
                        path = ((File) downloaded).getPath();
                        Intrinsics.checkExpressionValueIsNotNull((Object) path, "futureImage.get().path");
                        Logger2.debug("File width: " + decodeSampledBitmapFromFile.getWidth() + " File height: "
                                + decodeSampledBitmapFromFile.getHeight());
                    } else {
                        throw new Exception("No image source specified");
                    }
                }
            }
            // Example: quality 90 and maxFileSizeKb 200 give a 200000-byte limit. If the pass at
            // 90 writes 260000 bytes, the next pass uses 85, and so on.
            int currentQuality = this.quality;
            FileOutputStream fileOutputStream = null;
            // re-encode with lower quality until the file fits the size limit
            while (true) {
                // The limit uses 1000 bytes per kilobyte. EXIF data is copied only once a pass has
                // been accepted.
                if (createTempFile.exists() && createTempFile.length() <= this.maxFileSizeKb * 1000) {
                    BitmapUtils.copyExif(path, createTempFile.getPath());
                    CompressionResult result = new CompressionResult(null, null);
                    result.setFile(createTempFile);
                    result.setJobId(this.jobId);
                    return result;
                }
                try {
                    fileOutputStream = new FileOutputStream(createTempFile);
                    decodeSampledBitmapFromFile.compress(Bitmap.CompressFormat.JPEG, currentQuality,
                            fileOutputStream);
                } catch (Throwable th) {
                    // On a failed encode the stream is flushed and closed before the error
                    // propagates.
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    throw th;
                }
                // Quality drops after each write, so the check at the top of the loop judges the
                // file that was just written.
                currentQuality -= 5;
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the Throwable propagates unchanged whether
        // checked or not. The RuntimeException return type only exists so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
