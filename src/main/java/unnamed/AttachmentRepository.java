package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.models.AttachmentUploadResult;
import com.l4b.app.repository.models.AttachmentsUploadResult;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uploads files for the app's objects (posts, comments, tasks, personas, workspaces): each file
 * gets a pre-signed URL from the app server and is put to it.
 */
public interface AttachmentRepository {
    /** One file; success carries its pre-signed put (uuid and URL), type and metadata. No file is success at once. */
    @NotNull
    LiveData<Resource<AttachmentUploadResult>> uploadAttachment(@NotNull AttachmentModel model, @NotNull AttachmentCategory category, @Nullable File file);

    /** Several files: loading with the count uploaded so far, success with every file's result in order, or the first error. */
    @NotNull
    LiveData<Resource<AttachmentsUploadResult>> uploadAttachments(@NotNull AttachmentModel model, @NotNull AttachmentCategory category, @Nullable List<? extends File> files);
}
