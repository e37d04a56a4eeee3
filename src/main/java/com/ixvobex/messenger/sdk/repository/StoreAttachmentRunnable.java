/*
 * Writes a single attachment, with its relations, through the repository's attachment DAO when
 * run. It also carries the added-attachments list and the message uuid given at construction.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;

import java.util.List;

public final class StoreAttachmentRunnable
    implements Runnable {
  public final List $attachmentsAdded$inlined;
  public final FMAttachment $attachment;
  public final String $messageUuid$inlined;
  public final FMMessageRepoImpl this$0;

  public StoreAttachmentRunnable(
      FMAttachment attachment,
      FMMessageRepoImpl repo,
      List attachmentsAdded,
      String messageUuid
  ) {
    this.$attachment = attachment;
    this.this$0 = repo;
    this.$attachmentsAdded$inlined = attachmentsAdded;
    this.$messageUuid$inlined = messageUuid;
  }

  @Override
  public final void run() {
    // Each instance holds exactly one attachment, so storing several attachments needs one
    // runnable per attachment.
    this.this$0.database.fmAttachmentDao().addAttachmentWithRelations(this.$attachment);
  }
}
