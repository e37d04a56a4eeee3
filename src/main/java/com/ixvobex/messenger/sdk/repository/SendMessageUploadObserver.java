/*
 * Handles the attachment-upload result for a message being sent. On SUCCESS it puts the uploaded
 * attachments on the message, queues one disk write per attachment, then sends the message through
 * createMessageNetwork. On ERROR it queues a FAILED status write.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.util.List;

public final class SendMessageUploadObserver<T>
    implements Observer {
  public final FMMessage $message;
  public final FMMessageRepoImpl this$0;

  public SendMessageUploadObserver(
      FMMessageRepoImpl repo,
      FMMessage message
  ) {
    this.this$0 = repo;
    this.$message = message;
  }

  public final void onChanged(FMResult<List<FMAttachment>> result) {
    // This observer does not remove itself on SUCCESS or ERROR, so it keeps handling later
    // updates. Other statuses do nothing.
    Status status = result.status;
    if (status == Status.SUCCESS) {
      // This is set before createMessageNetwork so the send carries the attachments; a null data
      // list still sends the message, with nothing stored.
      this.$message.setAttachments(result.data);
      Iterable<FMAttachment> attachments = result.data;
      if (attachments != null) {
        for (FMAttachment attachment : attachments) {
          this.this$0.appExecutors.diskIO().execute(new SendMessageStoreUploadedAttachmentRunnable(attachment, this));
        }
      }
      this.this$0.createMessageNetwork(this.$message);
    } else if (status == Status.ERROR) {
      this.this$0.appExecutors.diskIO().execute(new SendMessageUploadFailedRunnable(this));
    }
  }

  @Override
  public void onChanged(Object o) {
    onChanged((FMResult) o);
  }
}
