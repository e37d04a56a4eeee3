/*
 * Handles the attachment-upload result for a message being created. On SUCCESS it puts the
 * uploaded attachments on the message, queues one disk write per attachment, detaches the
 * registered observer from the upload LiveData, and sends the message through
 * createMessageNetwork. On ERROR it queues a FAILED status write and detaches the same way.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class CreateMessageUploadObserver<T>
    implements Observer {
  /**
   * Holds the observer instance registered on $source, so it can be removed from inside the
   * callback; if the element is null, removal is skipped.
   */
  public final ObjectRef $observer;
  public final FMMessage $message;
  public final MutableLiveData $source;
  public final FMMessageRepoImpl this$0;

  public CreateMessageUploadObserver(
      FMMessageRepoImpl repo,
      FMMessage message,
      ObjectRef observerRef,
      MutableLiveData source
  ) {
    this.this$0 = repo;
    this.$message = message;
    this.$observer = observerRef;
    this.$source = source;
  }

  public final void onChanged(FMResult<List<FMAttachment>> result) {
    Status status = result.status;
    // Any status other than SUCCESS or ERROR does nothing and leaves the observer attached, so
    // later updates still arrive.
    if (status == Status.SUCCESS) {
      // This runs before createMessageNetwork so the send carries the uploaded attachments; a null
      // data list still sends the message, with nothing stored.
      this.$message.setAttachments(result.data);
      Iterable<FMAttachment> attachments = result.data;
      if (attachments != null) {
        for (FMAttachment attachment : attachments) {
          this.this$0.appExecutors.diskIO().execute(new CreateMessageStoreUploadedAttachmentRunnable(attachment, this));
        }
      }
      // stop listening to the upload once it has finished
      Observer current = (Observer) this.$observer.element;
      if (current != null) {
        LiveData liveData = this.$source;
        liveData.removeObserver(current);
      }
      this.this$0.createMessageNetwork(this.$message);
    } else if (status == Status.ERROR) {
      this.this$0.appExecutors.diskIO().execute(new CreateMessageUploadFailedRunnable(this));
      Observer current = (Observer) this.$observer.element;
      if (current != null) {
        LiveData liveData = this.$source;
        liveData.removeObserver(current);
      }
    }
  }

  @Override
  public void onChanged(Object o) {
    onChanged((FMResult) o);
  }
}
