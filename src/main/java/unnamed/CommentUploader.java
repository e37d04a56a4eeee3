/*
 * Uploads a comment's attachment files, then posts the comment with references to them, and
 * reports progress on one MediatorLiveData that observers read through getResult. The constructor
 * starts everything at once: it posts an early loading value and observes the repository upload.
 * When the upload succeeds, it builds Attachment references and observes postComment. When the
 * post succeeds, it bumps the stored comment count. Each stage removes its own source once it
 * succeeds or fails, so later values from that stage are ignored. Every failure ends as an error
 * carrying UploadResult(100).
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.AttachmentUploadResult;
import com.l4b.app.repository.models.AttachmentsUploadResult;
import com.l4b.app.repository.models.Comment;
import com.l4b.app.repository.models.CommentHolder;
import com.l4b.app.repository.models.CommentPost;
import com.l4b.app.repository.models.CommentPostHolder;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ParentObject;
import com.l4b.app.repository.models.PreSignedPut;
import com.l4b.app.repository.models.UploadResult;
import com.l4b.app.repository.models.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentUploader {
  @NotNull
  public final DiskNetworkMainExecutors appExecutors;
  @NotNull
  public final ChannelDatabase database;
  @NotNull
  public final ContentApi channelService;
  @NotNull
  public MediatorLiveData<Resource<UploadResult>> result;
  @Nullable
  public final String userUuid;
  @NotNull
  public final String contentUuid;
  @NotNull
  public final String comment;

  /**
   * attachmentFiles may be null and is passed as is to the repository. The comment is posted only
   * after the repository reports success, even when there are no files.
   */
  public CommentUploader(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull AttachmentRepository attachmentRepo, @Nullable String userUuid, @NotNull String contentUuid, @NotNull String comment, @Nullable List<? extends File> attachmentFiles) {
    this.appExecutors = appExecutors;
    this.database = db;
    this.channelService = channelService;
    this.userUuid = userUuid;
    this.result = new MediatorLiveData<>();
    this.contentUuid = contentUuid;
    this.comment = comment;
    (this.result).postValue(Resource.loading(new UploadResult(5)));
    // Observing starts when the LiveData is added as a source, so nothing happens until something
    // observes result.
    final LiveData attachmentUploads = attachmentRepo.uploadAttachments(AttachmentModel.COMMENT, AttachmentCategory.ATTACHMENT, attachmentFiles);
    (this.result).addSource(attachmentUploads, new Observer<Resource<AttachmentsUploadResult>>() {
      @Override
      public final void onChanged(Resource<AttachmentsUploadResult> uploadResource) {
        switch (uploadResource.status) {
          case SUCCESS:
            // Stays null when nothing was uploaded, so postComment sends no attachments field at
            // all, instead of an empty list.
            List<Attachment> postAttachments = null;
            (CommentUploader.this.getResult()).removeSource(attachmentUploads);
            (CommentUploader.this.getResult()).postValue(Resource.loading(new UploadResult(90)));
            AttachmentsUploadResult attachmentUploadResult = uploadResource.data;
            List<AttachmentUploadResult> uploadResults = attachmentUploadResult.getResults();
            if (!uploadResults.isEmpty()) {
              postAttachments = new ArrayList<>();
            }

            for (AttachmentUploadResult uploadResult : uploadResults) {
              Attachment attachment = new Attachment();
              attachment.setAttachmentType(uploadResult.getAttachmentType());
              attachment.setCategory(AttachmentCategory.ATTACHMENT);
              attachment.setAttachmentMetaData(uploadResult.getAttachmentMetaData());
              PreSignedPut preSignedPut = uploadResult.getPreSignedPut();
              // The uploaded file is referenced by the UUID from its pre-signed upload, which the
              // server can match to the stored file.
              attachment.setUuid(preSignedPut.getUuid());
              if (postAttachments != null) {
                postAttachments.add(attachment);
              }
            }

            // The second stage is observed only after the first is removed, so the two sources
            // never feed result at the same time.
            final LiveData<Resource<CommentHolder>> data = CommentUploader.this.postComment(postAttachments);
            (CommentUploader.this.getResult()).addSource(data, new Observer<Resource<CommentHolder>>() {
              @Override
              public final void onChanged(Resource<CommentHolder> commentResource) {
                switch (commentResource.status) {
                  // The count is bumped after the server accepted the post and saveCallResult
                  // stored it, and before success is posted.
                  case SUCCESS:
                    (CommentUploader.this.getResult()).removeSource(data);
                    CommentUploader uploader = CommentUploader.this;
                    uploader.updateCommentCount(uploader.getContentUuid());
                    (CommentUploader.this.getResult()).postValue(Resource.success(new UploadResult(100)));
                    break;
                  // The message, error body and data-limited flag are carried over so observers
                  // can show the server's reason.
                  case ERROR:
                    (CommentUploader.this.getResult()).removeSource(data);
                    (CommentUploader.this.getResult()).postValue(Resource.error(commentResource.message, new UploadResult(100), commentResource.errorBody, commentResource.dataLimited));
                    break;
                  default:
                    break;
                }

              }
            });
            break;
          case ERROR:
            (CommentUploader.this.getResult()).removeSource(attachmentUploads);
            (CommentUploader.this.getResult()).postValue(Resource.error(uploadResource.message, new UploadResult(100), uploadResource.errorBody, uploadResource.dataLimited));
            break;
          case LOADING:
            AttachmentsUploadResult progress = uploadResource.data;
            // Progress is reported only when the repository gives a positive total. The value
            // posted is the count of uploaded files, e.g. 2 of 3 uploaded gives UploadResult(2).
            int totalAttachments = progress != null ? progress.getTotalAttachments() : 0;
            if (totalAttachments > 0) {
              MediatorLiveData<Resource<UploadResult>> liveResult = CommentUploader.this.getResult();
              AttachmentsUploadResult progressData = uploadResource.data;
              int totalUploaded = progressData != null ? progressData.getTotalUploaded() : 0;
              liveResult.postValue(Resource.loading(new UploadResult(totalUploaded)));
            }
            break;
          default:
            break;
        }

      }
    });
  }

  /**
   * Sends the post through a NetworkOnlyResource and stores the returned comment locally.
   */
  public final LiveData<Resource<CommentHolder>> postComment(final List<Attachment> attachments) {
    // The returned LiveData starts the network call when it is observed, as addSource in the
    // constructor does.
    LiveData<Resource<CommentHolder>> commentLiveData = (new NetworkOnlyResource<CommentHolder>(this.appExecutors) {
      @Override
      @NotNull
      public LiveData<ApiResult<CommentHolder>> createCall() {
        // The request names the content twice, as contentId and as a parent object of type
        // "Content" with the same id.
        CommentPostHolder postHolder = new CommentPostHolder();
        CommentPost post = new CommentPost();
        ParentObject parentObject = new ParentObject();
        post.setComment(CommentUploader.this.getComment());
        if (attachments != null) {
          post.setAttachments(attachments);
        }

        postHolder.setContentId(CommentUploader.this.getContentUuid());
        parentObject.setId(CommentUploader.this.getContentUuid());
        parentObject.setType("Content");
        postHolder.setComment(post);
        postHolder.setParentObject(parentObject);
        LiveData<ApiResult<CommentHolder>> call = CommentUploader.this.getChannelService().postComment(postHolder);
        return call;
      }

      @Override
      public void saveCallResult(@Nullable CommentHolder commentHolder) {
        Comment comment;
        // A null body or a body without a comment stores nothing, and the resource still reports
        // the API result.
        if (commentHolder != null) {
          comment = commentHolder.getComment();
        } else {
          comment = null;
        }

        if (comment != null) {
          User user = comment.getUser();
          comment.getAttachments();
          // The stored comment is tied to this upload's content UUID whatever the response holds,
          // so local queries by content find it.
          comment.setContentUuid(CommentUploader.this.getContentUuid());
          if (user != null) {
            comment.setUserUuid(user.getUserUuid());
            // The comment's author is saved under the current user's UUID as its first argument,
            // before the comment itself is saved.
            CommentUploader.this.getDatabase().userDao().saveUser(CommentUploader.this.getUserUuid(), user);
          }

          CommentUploader.this.getDatabase().commentDao().saveComment(comment);
        }

      }
    }).asLiveData();
    return commentLiveData;
  }

  @NotNull
  public final ContentApi getChannelService() {
    return this.channelService;
  }

  /**
   * The read and write run later on the disk executor, so this returns before the count changes,
   * and the success value is posted without waiting for them.
   */
  public final void updateCommentCount(final String contentUuid) {
    this.appExecutors.getDiskIO().execute((Runnable) (new Runnable() {
      @Override
      public final void run() {
        Content content = CommentUploader.this.getDatabase().contentDao().getContent(contentUuid);
        ContentRepository contentDao = CommentUploader.this.getDatabase().contentDao();
        String uuid = contentUuid;
        // Writes back the stored count plus one, or 1 when the content row or its count is missing.
        int commentCount = content != null && content.getComments() != null ? content.getComments().intValue() + 1 : 1;
        contentDao.updateReactionCount(uuid, commentCount);
      }
    }));
  }

  @NotNull
  public final String getComment() {
    return this.comment;
  }

  @NotNull
  public final String getContentUuid() {
    return this.contentUuid;
  }

  @NotNull
  public final ChannelDatabase getDatabase() {
    return this.database;
  }

  @NotNull
  public final MediatorLiveData<Resource<UploadResult>> getResult() {
    return this.result;
  }

  @Nullable
  public final String getUserUuid() {
    return this.userUuid;
  }
}
