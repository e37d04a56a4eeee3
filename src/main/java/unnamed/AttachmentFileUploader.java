/*
 * Uploads one local file as an attachment and reports the outcome through a LiveData of Resource
 * values. Construction runs startUpload at once. It asks the AttachmentApi for a pre-signed PUT
 * target, picks the attachment type from the file's MIME type, compresses images, sends the bytes
 * through S3Service, and on success copies the sent file to a local path built from the target's
 * uuid. Each network step is a LiveData source that is added and then removed on its first
 * emission, so the flow ends in one success or error posted through postResult.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.models.AttachmentMetaData;
import com.l4b.app.repository.models.AttachmentUploadResult;
import com.l4b.app.repository.models.PreSignedPut;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class AttachmentFileUploader {
    public final Context              context;
    public final AttachmentApi        repository;
    public final S3Service            api;
    public final AttachmentModel      attachmentModel;
    public final AttachmentCategory   category;
    public final File                 file;

    /**
     * startUpload replaces this instance before the constructor returns, so callers should take it
     * from getResultLiveData after construction.
     */
    public MediatorLiveData<Resource<AttachmentUploadResult>> resultLiveData = new MediatorLiveData<>();
    /**
     * Shared by the callbacks: the pre-signed target, type, metadata and progress are written into
     * it step by step, and it is the payload of the final success.
     */
    public AttachmentUploadResult result = new AttachmentUploadResult();

    public AttachmentFileUploader(Context context, AttachmentApi repository, S3Service api, AttachmentModel attachmentModel,
                               AttachmentCategory category, File file) {
        this.context = context;
        this.repository = repository;
        this.api = api;
        this.attachmentModel = attachmentModel;
        this.category = category;
        this.file = file;
        // The whole flow starts from the constructor, so construction must happen on the main
        // thread, where LiveData.setValue is allowed.
        startUpload();
    }

    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        // Content URIs are resolved by the ContentResolver. Any other URI, including the file URIs
        // built by startUpload, is looked up by its lowercased extension, and an unknown or
        // missing extension yields null.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static String getFileNameWithoutExtension(String path) {
        String fileName = getFileName(path);
        return FilenameUtils.getBaseName(fileName);
    }

    public static String getFileName(String path) {
        // With no slash, lastIndexOf gives -1 and the whole path is returned. For /a/b/report.pdf
        // the result is report.pdf, which getFileNameWithoutExtension turns into report.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public final String getFileSize(File file) {
        // Returns the length in bytes as a decimal string; File.length gives 0 for a file that
        // does not exist.
        return String.valueOf(file.getAbsoluteFile().length());
    }

    public MediatorLiveData<Resource<AttachmentUploadResult>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * setValue is skipped when Objects.equals holds for the current and new values, so observers are not
     * notified twice for the same result.
     */
    public final void postResult(Resource<AttachmentUploadResult> result) {
        if (!Objects.equals(resultLiveData.getValue(), result)) {
            resultLiveData.setValue(result);
        }
    }

    public void startUpload() {
        // Each call creates fresh instances, so an observer holding an earlier resultLiveData sees
        // nothing from this run.
        resultLiveData = new MediatorLiveData<>();
        result = new AttachmentUploadResult();
        result.setProgress(0);

        // With no file there is nothing to upload: success is posted with progress 0 and no
        // request is made.
        if (file == null) {
            postResult(Resource.success(result));
            return;
        }

        postResult(Resource.loading(result));

        LiveData<ApiResult<PreSignedPut>> preSignedLiveData =
                repository.getPreSignedPut(attachmentModel.getValue(), category.getValue());

        resultLiveData.addSource(preSignedLiveData, preSignedPutResponse -> {
            // each source is observed for its first emission only
            resultLiveData.removeSource(preSignedLiveData);

            final Resource<AttachmentUploadResult> result;
            // The local result shadows the field, and this.result is the shared payload. A null
            // response becomes an error carrying that payload, while a failed or empty response
            // becomes an error with the server message and no data.
            if (preSignedPutResponse == null)
                result = Resource.error(null, this.result);
            else if (!preSignedPutResponse.isSuccessful() || preSignedPutResponse.data == null)
                result = Resource.error(preSignedPutResponse.message, null);
            else {
                final PreSignedPut preSignedPut = preSignedPutResponse.data;
                this.result.setPreSignedPut(preSignedPut);

                final Uri uri = Uri.fromFile(file);
                final String mimeType = getMimeType(context, uri);
                final String fileExtension = FilePathResolver.getFileExtension(uri.getPath());

                File uploadingFile;
                final File destinationFile;

                // Video is tested before image, so a type such as video/mp4 never reaches the
                // image branch. A null type falls through to FILE.
                if (mimeType != null && mimeType.contains("video")) {
                    this.result.setAttachmentType(AttachmentType.VIDEO);

                    uploadingFile = file;
                    destinationFile = AttachmentFiles.Companion.buildAttachmentFile(context, preSignedPut.getUuid(),
                            AttachmentType.VIDEO, fileExtension, null);
                } else if (mimeType != null && mimeType.contains("image")) {
                    this.result.setAttachmentType(AttachmentType.IMAGE);

                    ImageCompressionTask imageCompressionTask =
                            new ImageCompressionTask(context, null, file, null, 200, 90, 1280, 1280, UUID.randomUUID());

                    // If compression throws, the original file is uploaded instead and the failure
                    // is only logged.
                    try {
                        uploadingFile = imageCompressionTask.compressImage().getFile();
                    } catch (Exception e) {
                        Logger2.error(e);
                        uploadingFile = file;
                    }

                    destinationFile = AttachmentFiles.Companion.buildAttachmentFile(context, preSignedPut.getUuid(),
                            AttachmentType.IMAGE, fileExtension, AttachmentQualityCategory.MEDIUM);
                } else {
                    // Only plain files get metadata: the MIME type, extension, base name and size,
                    // all taken from the original file.
                    this.result.setAttachmentType(AttachmentType.FILE);
                    uploadingFile = file;
                    destinationFile = AttachmentFiles.Companion.buildAttachmentFile(
                            context, preSignedPut.getUuid(), AttachmentType.FILE, fileExtension, null);
                    AttachmentMetaData attachmentMetaData = new AttachmentMetaData();
                    attachmentMetaData.setMimeType(mimeType);
                    attachmentMetaData.setFileExtension(fileExtension);
                    attachmentMetaData.setFileName(getFileNameWithoutExtension(file.getAbsolutePath()));
                    attachmentMetaData.setFileSize(getFileSize(file));
                    this.result.setAttachmentMetaData(attachmentMetaData);
                }

                // Sends uploadingFile, which for images may be the compressed copy, with no media
                // type when the MIME type is unknown.
                RequestBody requestBody = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, uploadingFile);
                LiveData<ApiResponse<ResponseBody>> uploadData =
                        api.upload(preSignedPut.getUpdateUrl(), requestBody);
                // uploadingFile is reassigned in the catch block, so the lambda below needs this
                // effectively final copy.
                final File sourceFile = uploadingFile;

                resultLiveData.addSource(uploadData, uploadDataResponse -> {
                    resultLiveData.removeSource(uploadData);
                    Resource<AttachmentUploadResult> finalResult;
                    // Progress reaches 100 on failure as well as on success.
                    this.result.setProgress(100);
                    // success needs a successful answer to the upload.
                    if (uploadDataResponse != null && uploadDataResponse.isSuccessful()) {
                        try {
                            // The sent file is kept locally at the uuid-based destination. A
                            // failed copy is only logged, and the upload still counts as a
                            // success.
                            FileUtils.copyFile(sourceFile, destinationFile);
                        } catch (Exception e) {
                            Logger2.error(e);
                        }
                        finalResult = Resource.success(this.result);
                    } else {
                        finalResult = Resource.error(null, null);
                    }
                    postResult(finalResult);
                });

                // Skips the postResult below, because the upload callback posts the final result
                // instead.
                return;
            }

            postResult(result);
        });
    }
}
