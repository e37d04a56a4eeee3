package com.ixvobex.messenger.sdk.repository;

public final class FMMessageRepoImpl$deleteMessage$callBack$1$1 implements Runnable {
  public final FMMessageRepoImpl$deleteMessage$callBack$1 this$0;

  public FMMessageRepoImpl$deleteMessage$callBack$1$1(
      FMMessageRepoImpl$deleteMessage$callBack$1 outer
  ) {
    this.this$0 = outer;
  }

  @Override
  public final void run() {
    // Deletes by the ID captured at construction, not by the fetched message's own ID.
    this.this$0.this$0.database.fmMessageDao().deleteMessageByUuid(this.this$0.$messageID);
  }
}
