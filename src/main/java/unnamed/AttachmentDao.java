/*
 * Declares data access for Attachment records looked up by uuid or by parent uuid, with LiveData
 * variants for observing and plain List variants for one-off reads, plus insert, update and delete
 * operations. The nested AttachmentCleanup helpers take a DAO and a list, pick out attachments of
 * chosen types, and call deleteFile and then deleteBlob on the DAO with each match's uuid.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.models.Attachment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public interface AttachmentDao {

    void insertAll(@NotNull List<Attachment> attachments);

    void insert(@NotNull Attachment attachment);

    void updateAll(@NotNull List<Attachment> attachments);

    @NotNull
    LiveData<Attachment> getByUuid(@Nullable String uuid);

    @NotNull
    List<Attachment> getByParent(@Nullable String parentUuid);

    @NotNull
    LiveData<List<Attachment>> observeByParent(@Nullable String parentUuid);

    @NotNull
    LiveData<List<Attachment>> observeImages(@Nullable String parentUuid);

    @NotNull
    LiveData<List<Attachment>> observeFiles(@Nullable String parentUuid);

    @NotNull
    List<Attachment> getImages(@Nullable String parentUuid);

    @NotNull
    LiveData<List<Attachment>> observeLinks(@Nullable String parentUuid);

    @NotNull
    List<Attachment> getLinks(@Nullable String parentUuid);

    @NotNull
    List<Attachment> getLocations(@Nullable String parentUuid);

    void deleteAll(@NotNull List<Attachment> attachments);

    void deleteFile(@NotNull String uuid);

    void removeAll(@NotNull List<Attachment> attachments);

    void deleteBlob(@NotNull String uuid);

    /**
     * Static helpers that share one pattern. A null list throws through the parameter check, and
     * an empty list makes no DAO calls. Each matching attachment costs two DAO calls, in the order
     * deleteFile, deleteBlob.
     */
    final class AttachmentCleanup {

        public static void deleteFileAttachments(AttachmentDao attachmentDao, @NotNull List<Attachment> attachments) {
            Intrinsics.checkParameterIsNotNull(attachments, "attachments");
            for (Attachment attachment : attachments) {
                // Only FILE attachments are removed here; for example, a list holding one FILE and
                // one LINK yields deleteFile and deleteBlob for the FILE's uuid alone.
                if (attachment.getAttachmentType() == AttachmentType.FILE) {
                    attachmentDao.deleteFile(attachment.getUuid());
                    attachmentDao.deleteBlob(attachment.getUuid());
                }
            }
        }

        public static void deleteLinkAttachments(AttachmentDao attachmentDao, @NotNull List<Attachment> attachments) {
            Intrinsics.checkParameterIsNotNull(attachments, "attachments");
            for (Attachment attachment : attachments) {
                // Link attachments go through the same deleteFile and deleteBlob pair as files,
                // keyed by the attachment's uuid.
                if (attachment.getAttachmentType() == AttachmentType.LINK) {
                    attachmentDao.deleteFile(attachment.getUuid());
                    attachmentDao.deleteBlob(attachment.getUuid());
                }
            }
        }

        public static void deleteLocationAttachments(AttachmentDao attachmentDao, @NotNull List<Attachment> attachments) {
            Intrinsics.checkParameterIsNotNull(attachments, "attachments");
            for (Attachment attachment : attachments) {
                // Location attachments likewise get both calls for their uuid.
                if (attachment.getAttachmentType() == AttachmentType.LOCATION) {
                    attachmentDao.deleteFile(attachment.getUuid());
                    attachmentDao.deleteBlob(attachment.getUuid());
                }
            }
        }

        public static void deleteMediaAttachments(AttachmentDao attachmentDao, @NotNull List<Attachment> attachments) {
            Intrinsics.checkParameterIsNotNull(attachments, "attachments");
            for (Attachment attachment : attachments) {
                // Images and videos both count here, so this is the only helper that matches two
                // types.
                if (attachment.getAttachmentType() == AttachmentType.IMAGE
                        || attachment.getAttachmentType() == AttachmentType.VIDEO) {
                    attachmentDao.deleteFile(attachment.getUuid());
                    attachmentDao.deleteBlob(attachment.getUuid());
                }
            }
        }
    }
}
