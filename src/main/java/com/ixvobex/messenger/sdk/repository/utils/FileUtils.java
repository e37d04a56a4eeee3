/*
 * Maps attachments and temporary files to paths under the app's internal files directory, creating
 * the FILE and TEMP folders on demand. Attachment paths combine the attachment id with a quality
 * suffix, so storeFileLocally, getAttachmentFile and getAttachmentFileIfExists agree on where a
 * given id and quality live. getTempFile picks a fresh dated name by counting upward past names
 * already taken. All behaviour sits on the Companion instance, which holds no state.
 */
package com.ixvobex.messenger.sdk.repository.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class FileUtils {
    public static final String FOLDER_FILE = "FILE";

    public static final String FOLDER_IMAGE = "IMAGE";

    public static final String FOLDER_VIDEO = "VIDEO";

    public static final String FOLDER_TEMP = "TEMP";

    public static final String FILE_NAME_TEMP = "TEMP_";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {}

        /**
         * Return the File for the given Attachment and quality type.
         */
        @NotNull
        public final File getAttachmentFile(@NotNull Context context, @NotNull FMAttachment attachment, @Nullable FMAttachmentQualityType qualityType) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(attachment, "attachment");
            // Delegates with the attachment's id; a null quality type yields the unsuffixed path
            // described below.
            return getAttachmentFile(context, attachment.getAttachmentId(), qualityType);
        }

        private final File getAttachmentFile(Context context, String fileId, FMAttachmentQualityType qualityType) {
            File attachmentFile;
            // A null quality, or any constant other than ORIGINAL and THUMBNAIL, falls through to
            // the bare id: id abc gives FILE/abc, while ORIGINAL gives FILE/abc_original and
            // THUMBNAIL gives FILE/abc_thumbnail.
            if (qualityType != null) {
                switch (qualityType) {
                    case ORIGINAL:
                        attachmentFile = new File(getFileDirectory(context), fileId + "_original");
                        return attachmentFile;
                    case THUMBNAIL:
                        attachmentFile = new File(getFileDirectory(context), fileId + "_thumbnail");
                        return attachmentFile;
                }
            }

            attachmentFile = new File(getFileDirectory(context), String.valueOf(fileId));
            return attachmentFile;
        }

        /**
         * Return the File of given Attachment quality type if it exists. Null if not available.
         */
        @Nullable
        public final File getAttachmentFileIfExists(@NotNull Context context, @NotNull FMAttachment attachment, @NotNull FMAttachmentQualityType qualityCategory) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(attachment, "attachment");
            Intrinsics.checkParameterIsNotNull(qualityCategory, "qualityCategory");
            File originalFile;
            // Unlike getAttachmentFile there is no bare-id fallback here: a constant other than
            // ORIGINAL or THUMBNAIL throws, and a file that is not on disk yields null.
            switch (qualityCategory) {
                case ORIGINAL:
                    originalFile = new File(getFileDirectory(context), attachment.getAttachmentId() + "_original");
                    if (originalFile.exists()) {
                        return originalFile;
                    }
                    break;
                case THUMBNAIL:
                    originalFile = new File(getFileDirectory(context), attachment.getAttachmentId() + "_thumbnail");
                    if (originalFile.exists()) {
                        return originalFile;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return null;
        }

        /**
         * Return a Temp File that does not exist yet, named after today's date and a counter.
         */
        @NotNull
        public final File getTempFile(@NotNull Context context, @NotNull String fileExtension) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(fileExtension, "extension");
            // Counting starts at 1 and rises until no file of that name exists, e.g.
            // TEMP_<yyyyMMdd>_1.jpg, then TEMP_<yyyyMMdd>_2.jpg; only the path is returned, the
            // file itself is not created.
            int tempFileCounter = 1;

            File tempFile = new File(getTempDirectory(context), FILE_NAME_TEMP + getDateString() + "_" + tempFileCounter + "." + fileExtension);
            while (tempFile.exists()) {
                tempFileCounter++;
                tempFile = new File(getTempDirectory(context), FILE_NAME_TEMP + getDateString() + "_" + tempFileCounter + "." + fileExtension);
            }

            return tempFile;
        }

        public final void storeFileLocally(@NotNull Context context, @NotNull String attachmentUuid,
                                     @NotNull FMAttachmentQualityType attachmentQualityType,
                                     @NotNull File fileToStore) throws IOException {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(attachmentUuid, "attachmentUuid");
            Intrinsics.checkParameterIsNotNull(attachmentQualityType, "attachmentQualityType");
            Intrinsics.checkParameterIsNotNull(fileToStore, "fileToStore");
            // Commons IO copies the contents to the attachment path for this uuid and quality,
            // replacing a file already there, and any IOException reaches the caller.
            org.apache.commons.io.FileUtils.copyFile(fileToStore, getAttachmentFile(context, attachmentUuid, attachmentQualityType));
        }


        /* Utility functions */


        private final File getTempDirectory(Context context) {
            // Every lookup re-checks the folder, so it is recreated if it was deleted since the
            // last call.
            File tempDirectory = new File(context.getFilesDir(), FOLDER_TEMP);
            return createDirectoryIfNeeded(tempDirectory);
        }

        private final File getFileDirectory(Context context) {
            File fileDirectory = new File(context.getFilesDir(), FOLDER_FILE);
            return createDirectoryIfNeeded(fileDirectory);
        }

        private final File getImageDirectory(Context context) {
            File imageDirectory = new File(context.getFilesDir(), FOLDER_IMAGE);
            return createDirectoryIfNeeded(imageDirectory);
        }

        private final File getVideoDirectory(Context context) {
            File videoDirectory = new File(context.getFilesDir(), FOLDER_VIDEO);
            return createDirectoryIfNeeded(videoDirectory);
        }

        private final File createDirectoryIfNeeded(File directory) {
            if (!directory.exists()) {
                // mkdirs also creates any missing parent folders.
                directory.mkdirs();
            }
            return directory;
        }

        @SuppressLint({"SimpleDateFormat"})
        private final String getDateString() {
            // Creating the formatter per call means no SimpleDateFormat, which is not thread-safe,
            // is shared between threads; it formats in the device's default time zone as eight
            // digits of year, month and day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            String dateString = formatter.format(new Date());

            return dateString;
        }
    }
}
