/*
 * Deletes the message whose id DeleteMessageCallback holds, using the message DAO; runs on the
 * disk executor.
 */
package com.ixvobex.messenger.sdk.repository;

public final class DeleteFailedMessageRunnable implements Runnable {
  public final DeleteMessageCallback this$0;

  public DeleteFailedMessageRunnable(
      DeleteMessageCallback outer
  ) {
    this.this$0 = outer;
  }

  @Override
  public final void run() {
    this.this$0.this$0.database.fmMessageDao().deleteMessageByUuid(this.this$0.$messageID);
  }
}
