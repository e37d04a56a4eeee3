/*
 * Sets the observer's message to FAILED in the message table, matched by its message id.
 * CreateMessageUploadObserver queues it on the disk executor when the attachment upload reports
 * ERROR.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;

public final class CreateMessageUploadFailedRunnable implements Runnable {
  public final CreateMessageUploadObserver this$0;

  public CreateMessageUploadFailedRunnable(
      CreateMessageUploadObserver outer
  ) {
    this.this$0 = outer;
  }

  @Override
  public final void run() {
    this.this$0.this$0.database.fmMessageDao().updateMessageStatus(
        this.this$0.$message.getMessageId(), FMMessageState.FAILED);
  }
}
