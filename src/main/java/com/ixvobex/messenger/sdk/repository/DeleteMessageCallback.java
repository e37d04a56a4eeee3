/*
 * Receives a message looked up with its attachments and, only if its state is FAILED, queues a
 * disk-side delete by the stored id. Messages in any other state are left as they are.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.models.FMMessageWithAttachments;

public final class DeleteMessageCallback<T> implements RepoCallback<FMMessageWithAttachments> {
    public final String $messageID;
    public final FMMessageRepoImpl this$0;

    public DeleteMessageCallback(FMMessageRepoImpl repo, String messageId) {
        this.this$0 = repo;
        this.$messageID = messageId;
    }

    @Override
    public final void onResponse(FMMessageWithAttachments messageWithAttachments) {
        if (messageWithAttachments.getMessage().getState() == FMMessageState.FAILED) {
            this.this$0.appExecutors.diskIO().execute(new DeleteFailedMessageRunnable(this));
        }
    }
}
