/*
 * Stores one uploaded attachment, with its relations, through the repository's attachment DAO. The
 * repository is reached via the SendMessageUploadObserver that queues this runnable on the disk
 * executor, one per attachment.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;

public final class SendMessageStoreUploadedAttachmentRunnable
    implements Runnable {
  public final SendMessageUploadObserver this$0;
  public final FMAttachment $attachment;

  public SendMessageStoreUploadedAttachmentRunnable(
      FMAttachment attachment,
      SendMessageUploadObserver outer
  ) {
    this.$attachment = attachment;
    this.this$0 = outer;
  }

  @Override
  public final void run() {
    this.this$0.this$0.database.fmAttachmentDao().addAttachmentWithRelations(this.$attachment);
  }
}
