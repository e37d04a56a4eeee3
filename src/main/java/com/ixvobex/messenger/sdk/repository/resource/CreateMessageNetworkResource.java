/*
 * Sends one locally created message to a room and swaps the stored local copy for the server's
 * version. createCall() wraps the pending FMMessage in an FMMessageHolder and posts it for $roomID
 * through FMMessageService. saveCallResult() then takes the message from the response and marks it
 * SENT. It deletes the row stored under the original message's id and inserts the returned message
 * with its relations.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.network.FMMessageService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateMessageNetworkResource extends FMNetworkResource<FMMessageHolder> {
    public final AppExecutors $appExecutors;
    public final ChatServiceDatabase $database;
    public final FMMessage $message;
    public final FMMessageService $messageService;
    public final String $roomID;

    /**
     * Only appExecutors2 reaches the superclass; the other AppExecutors is just kept in
     * $appExecutors.
     */
    public CreateMessageNetworkResource(ChatServiceDatabase chatServiceDatabase, FMMessage fMMessage, FMMessageService fMMessageService, String str, AppExecutors appExecutors, AppExecutors appExecutors2) {
        super(appExecutors2);
        // The request starts after construction, on the main thread, so it sees these values
        this.$database = chatServiceDatabase;
        this.$message = fMMessage;
        this.$messageService = fMMessageService;
        this.$roomID = str;
        this.$appExecutors = appExecutors;
    }

    @Override
    @NotNull
    public LiveData<ApiResponse<FMMessageHolder>> createCall() {
        FMMessageHolder fMMessageHolder = new FMMessageHolder();
        fMMessageHolder.setMessage(this.$message);
        return this.$messageService.createMessage(this.$roomID, fMMessageHolder);
    }

    @Override
    public void saveCallResult(@Nullable FMMessageHolder fMMessageHolder) {
        FMLog.INSTANCE.i("Successfully created message");
        // A null holder, or a holder with no message, leaves the database unchanged, so the local
        // copy keeps whatever state it already had.
        FMMessage fMMessage = fMMessageHolder != null ? fMMessageHolder.getMessage() : null;
        if (fMMessage != null) {
            fMMessage.setState(FMMessageState.SENT);
            // The delete goes by the id of the message that was sent, not the returned one. So the
            // local row is removed even when the server's message carries a different id.
            this.$database.fmMessageDao().deleteMessageByUuid(this.$message.getMessageId());
            this.$database.fmMessageDao().addMessageWithRelations(fMMessage, false);
        }
    }
}
