/*
 * Uploads files for a model and category and reports each upload as a LiveData of Resource. A
 * single file goes through a new AttachmentFileUploader, whose result LiveData is returned
 * directly. For several files, every single upload is created first, and then all of them are
 * merged into one MediatorLiveData. That merged value stays LOADING while it counts successes,
 * storing each result at its file's position, and it ends at success when all files are done or at
 * the first error.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.models.AttachmentUploadResult;
import com.l4b.app.repository.models.AttachmentsUploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The attachment repository: one AttachmentFileUploader per file (pre-signed put from the app
 * server's AttachmentApi, then the upload through the S3Service).
 */
public final class AttachmentRepositoryImpl implements AttachmentRepository {
    @NotNull
    public final Context context;
    @NotNull
    public final AttachmentApi attachmentService;
    @NotNull
    public final S3Service s3Service;

    public AttachmentRepositoryImpl(@NotNull Context context, @NotNull AttachmentApi attachmentService, @NotNull S3Service s3Service) {
        this.context = context;
        this.attachmentService = attachmentService;
        this.s3Service = s3Service;
    }

    @NotNull
    @Override
    public LiveData<Resource<AttachmentUploadResult>> uploadAttachment(@NotNull AttachmentModel model, @NotNull AttachmentCategory category, @Nullable File file) {
        // The empty braces make an anonymous subclass, and each call builds its own uploader, so
        // calling this twice with the same file gives two separate uploads.
        return new AttachmentFileUploader(context, attachmentService, s3Service, model, category, file) { }.getResultLiveData();
    }

    @NotNull
    @Override
    public LiveData<Resource<AttachmentsUploadResult>> uploadAttachments(@NotNull AttachmentModel model, @NotNull AttachmentCategory category, @Nullable List<? extends File> files) {
        MediatorLiveData<Resource<AttachmentsUploadResult>> result = new MediatorLiveData<>();
        // The list is copied, so later changes to the caller's list do not affect the counts, and
        // a null list is handled as an empty one.
        List<File> toUpload = files != null ? new ArrayList<>(files) : new ArrayList<>();
        // This one progress object is changed by every callback and sent in every Resource, so a
        // value that was already emitted shows the latest counts.
        AttachmentsUploadResult progress = new AttachmentsUploadResult(toUpload.size(), 0, new ArrayList<>());
        // With no files there is nothing to observe: the result is success at once, with a total
        // of 0 and no results.
        if (toUpload.isEmpty()) {
            result.setValue(Resource.success(progress));
            return result;
        }
        result.setValue(Resource.loading(progress));
        // Each file's result keeps the file's place, whatever order the uploads finish in.
        AttachmentUploadResult[] done = new AttachmentUploadResult[toUpload.size()];
        List<LiveData<Resource<AttachmentUploadResult>>> uploads = new ArrayList<>();
        for (File file : toUpload) {
            // Every upload is created before any of them is added as a source.
            uploads.add(uploadAttachment(model, category, file));
        }
        for (int i = 0; i < uploads.size(); i++) {
            final int index = i;
            LiveData<Resource<AttachmentUploadResult>> upload = uploads.get(i);
            result.addSource(upload, resource -> {
                // Once the result has left LOADING, later emissions from sources that were not
                // removed are ignored.
                if (resource == null || result.getValue() == null || result.getValue().status != com.l4b.app.repository.constant.Status.LOADING) {
                    return;
                }
                switch (resource.status) {
                    case SUCCESS:
                        // The source is removed so that a repeated SUCCESS from the same upload
                        // cannot be counted twice.
                        result.removeSource(upload);
                        done[index] = resource.data;
                        // For example, with 3 files where the second finishes first, done[1] is
                        // filled and the total becomes 1, so LOADING is sent; when the total
                        // reaches 3, the results are sent in file order.
                        progress.setTotalUploaded(progress.getTotalUploaded() + 1);
                        if (progress.getTotalUploaded() == done.length) {
                            progress.setResults(new ArrayList<>(Arrays.asList(done)));
                            result.setValue(Resource.success(progress));
                        } else {
                            result.setValue(Resource.loading(progress));
                        }
                        break;
                    case ERROR:
                        // All sources are dropped, and the error carries the failing upload's
                        // message, code and errorBody, together with the progress counted so far.
                        for (LiveData<Resource<AttachmentUploadResult>> other : uploads) {
                            result.removeSource(other);
                        }
                        result.setValue(Resource.error(resource.message, progress, resource.code, resource.errorBody));
                        break;
                    // A LOADING value from a single upload changes nothing, because the count
                    // moves only on success.
                    default:
                        break;
                }
            });
        }
        return result;
    }
}
