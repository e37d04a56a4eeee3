/*
 * Writes one JoinMessageAttachment record, with its relations, through the repository's attachment
 * DAO when run. The added-attachments list and the message uuid given at construction are kept
 * alongside it.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;

import java.util.List;

public final class StoreJoinMessageAttachmentRunnable
    implements Runnable {
  public final List $attachmentsAdded$inlined;
  public final JoinMessageAttachment $joinMessageAttachment;
  public final String $messageUuid$inlined;
  public final FMMessageRepoImpl this$0;

  public StoreJoinMessageAttachmentRunnable(
      JoinMessageAttachment joinMessageAttachment,
      FMMessageRepoImpl repo,
      List attachmentsAdded,
      String messageUuid
  ) {
    this.$joinMessageAttachment = joinMessageAttachment;
    this.this$0 = repo;
    this.$attachmentsAdded$inlined = attachmentsAdded;
    this.$messageUuid$inlined = messageUuid;
  }

  @Override
  public final void run() {
    // This uses addJoinMessageAttachmentWithRelations instead of the attachment insert in
    // StoreAttachmentRunnable, so the two runnables write different records through the same DAO.
    this.this$0.database.fmAttachmentDao()
        .addJoinMessageAttachmentWithRelations(this.$joinMessageAttachment);
  }
}
