/*
 * Uploads the new files of a piece of content, then creates or updates that content on the server
 * and stores the reply locally, reporting progress through one MediatorLiveData. The constructor
 * starts the whole flow: it splits the given attachments into ones to upload and ones to keep,
 * passes the files to the attachment repository and observes that stream. When the upload
 * succeeds, it rebuilds the attachment list and calls saveContent, whose stream
 * ContentSaveObserver watches for the final result. Progress starts at 5, moves between 0 and 90
 * while uploading, sits at 90 after the upload and reaches 100 when done or failed.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.AttachmentMetaData;
import com.l4b.app.repository.models.AttachmentUploadResult;
import com.l4b.app.repository.models.AttachmentsUploadResult;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentHolder;
import com.l4b.app.repository.models.PreSignedPut;
import com.l4b.app.repository.models.UploadResult;
import com.l4b.app.repository.models.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ContentUploader {
    @NotNull
    public final DiskNetworkMainExecutors appExecutors;
    @NotNull
    public final ContentApi channelService;
    @Nullable
    public final String channelUuid;
    @NotNull
    public final ChannelDatabase database;
    /**
     * Callers observe this mediator. Each stage posts loading, success or error here, and each
     * source is removed once it reports a final state.
     */
    @NotNull
    public MediatorLiveData<Resource<UploadResult>> uploadResult;

    public ContentUploader(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull AttachmentRepository attachmentRepo, @Nullable String channelUuid, @NotNull final Content content, @Nullable List<Attachment> attachments) {
        this.appExecutors = appExecutors;
        this.database = db;
        this.channelService = channelService;
        this.channelUuid = channelUuid;
        this.uploadResult = new MediatorLiveData<>();
        // postValue delivers on the main thread, so several values posted before dispatch can
        // collapse into the last one.
        this.uploadResult.postValue(Resource.loading(new UploadResult(5)));
        List<Attachment> existingAttachments = null;
        // Compared with Intrinsics.areEqual, so only a needToUpload of Boolean TRUE counts. Null
        // and false both mean the attachment is kept as it is.
        Boolean needToUpload = true;
        List<Attachment> attachmentsToUpload;
        if (attachments != null) {
            attachmentsToUpload = new ArrayList<>();
            for (Attachment attachment : attachments) {
                // An attachment is uploaded only when flagged and backed by a file. One that is
                // flagged but has no file lands in neither list and is left out of the saved
                // content.
                if (attachment.getFile() != null && Intrinsics.areEqual(attachment.getNeedToUpload(), needToUpload)) {
                    attachmentsToUpload.add(attachment);
                }
            }
        } else {
            attachmentsToUpload = null;
        }
        if (attachments != null) {
            existingAttachments = new ArrayList<>();
            for (Attachment attachment : attachments) {
                if (!Intrinsics.areEqual(attachment.getNeedToUpload(), needToUpload)) {
                    existingAttachments.add(attachment);
                }
            }
        }
        // attachments that are kept as they are and added after the uploaded ones
        final List<Attachment> attachmentsNew = existingAttachments;
        List<File> files = new ArrayList<>();
        if (attachmentsToUpload != null) {
            for (Attachment attachment : attachmentsToUpload) {
                File file = attachment.getFile();
                if (file != null) {
                    files.add(file);
                }
            }
        }
        // With no attachments the file list is empty, yet the repository is still called and its
        // result drives the same flow.
        final LiveData uploadLiveData = attachmentRepo.uploadAttachments(AttachmentModel.CONTENT, AttachmentCategory.ATTACHMENT, files);
        this.uploadResult.addSource(uploadLiveData, new Observer() {
            public final void onChanged(Resource<AttachmentsUploadResult> result) {
                ContentUploader uploader = ContentUploader.this;
                switch (result.status) {
                    case SUCCESS: {
                        // Detaching first means the mediator ignores anything the upload stream
                        // emits after success.
                        uploader.getUploadResult().removeSource(uploadLiveData);
                        uploader.getUploadResult().postValue(Resource.loading(new UploadResult(90)));
                        List<Attachment> uploadedAttachments = new ArrayList<>();
                        AttachmentsUploadResult uploadData = result.data;
                        // Each upload result becomes a fresh Attachment carrying only type,
                        // category, uuid and metadata. The uuid and metadata are set only when
                        // present.
                        Iterable results = uploadData != null ? uploadData.getResults() : null;
                        if (results != null) {
                            for (AttachmentUploadResult attachmentResult : (Iterable<AttachmentUploadResult>) results) {
                                Attachment attachment = new Attachment();
                                attachment.setAttachmentType(attachmentResult.getAttachmentType());
                                attachment.setCategory(AttachmentCategory.ATTACHMENT);
                                PreSignedPut preSignedPut = attachmentResult.getPreSignedPut();
                                String uuid = preSignedPut != null ? preSignedPut.getUuid() : null;
                                if (uuid != null) {
                                    attachment.setUuid(uuid);
                                }
                                AttachmentMetaData attachmentMetaData = attachmentResult.getAttachmentMetaData();
                                if (attachmentMetaData != null) {
                                    attachment.setAttachmentMetaData(attachmentMetaData);
                                }
                                uploadedAttachments.add(attachment);
                            }
                        }
                        if (attachmentsNew != null) {
                            // Uploaded attachments come first, followed by those kept unchanged.
                            uploadedAttachments.addAll(attachmentsNew);
                        }
                        content.setAttachments(uploadedAttachments);
                        // ContentSaveObserver watches the save step and posts the final state.
                        LiveData saveLiveData = ContentUploader.access$saveContent(uploader, content);
                        uploader.getUploadResult().addSource(saveLiveData, new ContentSaveObserver(uploader, saveLiveData));
                        return;
                    }
                    case ERROR: {
                        uploader.getUploadResult().removeSource(uploadLiveData);
                        String errorMessage;
                        // A missing or empty message falls back to the general error text from
                        // AppPreferences.
                        if (result.message == null || result.message.length() == 0) {
                            errorMessage = AppPreferences.INSTANCE.getGeneralErrorMessage();
                        } else {
                            errorMessage = result.message;
                        }
                        uploader.getUploadResult().postValue(Resource.error(errorMessage, new UploadResult(100), result.code, result.errorBody));
                        return;
                    }
                    case LOADING: {
                        AttachmentsUploadResult attachmentResult = result.data;
                        // Progress scales the uploaded count into 0..90 with integer division. For
                        // example, 3 of 4 uploaded gives 3 * 90 / 4 = 67. With no result or a
                        // total of 0, nothing is posted and no division happens.
                        if ((attachmentResult != null ? attachmentResult.getTotalAttachments() : 0) > 0) {
                            uploader.getUploadResult().postValue(Resource.loading(new UploadResult(attachmentResult.getTotalUploaded() * 90 / attachmentResult.getTotalAttachments())));
                        }
                        return;
                    }
                    default:
                        return;
                }
            }

            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }
        });
    }

    /**
     * Lets the anonymous observer in the constructor reach saveContent.
     */
    public static final LiveData access$saveContent(ContentUploader uploader, Content content) {
        return uploader.saveContent(content);
    }

    /**
     * Wraps the create or update call in a NetworkOnlyResource whose saveCallResult writes the
     * server reply to the database.
     */
    public final LiveData<Resource<ContentHolder>> saveContent(final Content content) {
        return new NetworkOnlyResource<ContentHolder>(this.appExecutors) {
            @Override
            public void saveCallResult(@Nullable ContentHolder holder) {
                // A reply without content stores nothing. When the content has a user, that user's
                // uuid is copied onto the content, and the user is saved under this uploader's
                // channel uuid before the content itself is saved.
                Content savedContent = holder != null ? holder.getContent() : null;
                if (savedContent != null) {
                    User user = savedContent.getUser();
                    if (user != null) {
                        savedContent.setUserUuid(user.getUserUuid());
                        ContentUploader.this.getDatabase().userDao().saveUser(ContentUploader.this.getChannelUuid(), user);
                    }
                    ContentUploader.this.getDatabase().contentDao().saveContent(savedContent);
                }
            }

            @Override
            @NotNull
            public LiveData<ApiResult<ContentHolder>> createCall() {
                ContentHolder holder = new ContentHolder();
                holder.setContent(content);
                // content without a uuid is new, otherwise it is an update
                if (content.getUuid().length() == 0) {
                    return ContentUploader.this.getChannelService().createContent(holder);
                }
                return ContentUploader.this.getChannelService().updateContent(holder, content.getUuid());
            }
        }.asLiveData();
    }

    @NotNull
    public final ContentApi getChannelService() {
        return this.channelService;
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final MediatorLiveData<Resource<UploadResult>> getUploadResult() {
        return this.uploadResult;
    }

    @Nullable
    public final String getChannelUuid() {
        return this.channelUuid;
    }
}
