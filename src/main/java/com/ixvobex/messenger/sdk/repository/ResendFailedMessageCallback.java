/*
 * Takes a message loaded for resending and passes it to the main-thread executor, where
 * ResendFailedMessageRunnable picks the network path for it.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

public final class ResendFailedMessageCallback<T> implements RepoCallback<FMMessage> {
    public final FMMessageRepoImpl this$0;

    public ResendFailedMessageCallback(FMMessageRepoImpl repo) {
        this.this$0 = repo;
    }

    @Override
    public final void onResponse(FMMessage message) {
        this.this$0.appExecutors.mainThread().execute(new ResendFailedMessageRunnable(this, message));
    }
}
