/*
 * Maps attachments to files under the app's private files directory, split into FILE, IMAGE, VIDEO
 * and TEMP subfolders. Each folder getter creates its folder on demand through ensureDirectory, so
 * callers get a usable path with no setup step. getAttachmentFile chooses where the extension
 * comes from, based on the attachment type, and hands off to buildAttachmentFile. That method
 * names the file from the uuid plus a suffix set by the type or the image quality. createTempFile
 * combines getTempDir and getDateStamp to find an unused temporary name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.AttachmentMetaData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentFiles {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * All four folder getters rebuild the path on each call and create the folder when it is
         * absent, so a folder deleted between calls is simply recreated.
         */
        public final File getFileDir(Context context) {
            File dir = new File(context.getFilesDir(), "FILE");
            ensureDirectory(dir);
            return dir;
        }

        public final File getImageDir(Context context) {
            File dir = new File(context.getFilesDir(), "IMAGE");
            ensureDirectory(dir);
            return dir;
        }

        public final File getVideoDir(Context context) {
            File dir = new File(context.getFilesDir(), "VIDEO");
            ensureDirectory(dir);
            return dir;
        }

        public final File getTempDir(Context context) {
            File dir = new File(context.getFilesDir(), "TEMP");
            ensureDirectory(dir);
            return dir;
        }

        @SuppressLint("SimpleDateFormat")
        public final String getDateStamp() {
            // Eight-digit year, month and day stamp in the device's default time zone, used to
            // group temporary names by day.
            String sdf = new SimpleDateFormat("yyyyMMdd").format(new Date());
            Intrinsics.checkExpressionValueIsNotNull(sdf, "formatter.format(Date())");
            return sdf;
        }

        @NotNull
        public final File createTempFile(@NotNull Context context, @NotNull String extension) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(extension, "extension");
            // Tries TEMP_<stamp>_1.<ext>, then _2 and so on, and returns the first name with no
            // existing file; if _1 and _2 exist, _3 is returned. The file itself is not created,
            // so the caller must write it.
            int index = 1;
            while (true) {
                File file = new File(getTempDir(context), "TEMP_" + getDateStamp() + '_' + index + '.' + extension);
                if (file.exists()) {
                    index++;
                } else {
                    return file;
                }
            }
        }

        @NotNull
        public final File getAttachmentFile(@NotNull Context context, @NotNull Attachment attachment,
                                      @Nullable AttachmentQualityCategory qualityCategory) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(attachment, "attachment");
            // Only FILE attachments take their extension from metadata; missing metadata passes a
            // null extension.
            if (attachment.getAttachmentType() == AttachmentType.FILE) {
                String uuid = attachment.getUuid();
                AttachmentType attachmentType = attachment.getAttachmentType();
                AttachmentMetaData attachmentMetaData = attachment.getAttachmentMetaData();
                return buildAttachmentFile(context, uuid, attachmentType,
                        attachmentMetaData != null ? attachmentMetaData.getFileExtension() : null, qualityCategory);
            }
            // VIDEO and IMAGE names use fixed extensions, so no extension is passed.
            return buildAttachmentFile(context, attachment.getUuid(), attachment.getAttachmentType(), null, qualityCategory);
        }

        @NotNull
        public final File buildAttachmentFile(@NotNull Context context, @Nullable String uuid, @Nullable AttachmentType attachmentType, @Nullable String ext, @Nullable AttachmentQualityCategory category) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (attachmentType != null) {
                switch (attachmentType) {
                    case FILE:
                        // ext is appended as given with no dot inserted, so it must carry its own
                        // separator: uuid abc with ext .pdf gives FILE/abc.pdf.
                        return new File(getFileDir(context),uuid+ext);
                    case VIDEO:
                        return new File(getVideoDir(context), uuid + ".mp4");
                    case IMAGE:
                        // Quality picks the suffix: an image with uuid abc and MEDIUM gives
                        // IMAGE/abc_med.jpg, while a null category gives plain abc.jpg.
                        if (category != null) {
                            switch (category) {
                                case LOW:
                                    return new File(getImageDir(context), uuid + "_low.jpg");
                                case MEDIUM:
                                    return new File(getImageDir(context), uuid + "_med.jpg");
                                case HIGH:
                                    return new File(getImageDir(context), uuid + "_hig.jpg");
                            }
                        }
                        return new File(getImageDir(context), uuid + ".jpg");
                    default:
                        break;
                }
            }
            // A null type or any unlisted type falls back to the FILE folder with the same
            // uuid+ext naming.
            return new File(getFileDir(context), uuid+ext);
        }

        /**
         * Returns the File it was given so the getters can return it directly; an existing folder
         * is left untouched.
         */
        public final File ensureDirectory(File dir) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
    }
}
