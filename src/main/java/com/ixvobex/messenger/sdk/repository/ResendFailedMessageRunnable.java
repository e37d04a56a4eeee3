/*
 * Chooses how to resend a message on the main thread. A message whose attachment list exists and
 * is empty goes straight to createMessageNetwork; any other goes through
 * createMessageWithAttachmentsNetwork.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import java.util.Collection;

public final class ResendFailedMessageRunnable implements Runnable {
  public final ResendFailedMessageCallback this$0;
  public final FMMessage $message;

  public ResendFailedMessageRunnable(
      ResendFailedMessageCallback outer,
      FMMessage message
  ) {
    this.this$0 = outer;
    this.$message = message;
  }

  @Override
  public final void run() {
    Collection attachments = this.$message.getAttachments();
    // only an existing, empty list skips the attachment path
    boolean hasNoAttachments = attachments != null && attachments.isEmpty();
    if (hasNoAttachments) {
      FMMessageRepoImpl repo = this.this$0.this$0;
      FMMessage message = this.$message;
      repo.createMessageNetwork(message);
      return;
    }
    // This path is reached both for a null attachment list and for a non-empty one, such as a
    // message with two attachments.
    FMMessageRepoImpl repo = this.this$0.this$0;
    FMMessage message = this.$message;
    repo.createMessageWithAttachmentsNetwork(message);
  }
}
