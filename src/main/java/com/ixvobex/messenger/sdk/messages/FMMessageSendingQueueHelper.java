/*
 * Serialises outgoing messages through a FIFO queue that is owned by the main thread. addMessage
 * posts each message there, and sendNext takes the head only while no send is in flight. The
 * upload and create observers call done on a terminal status, which clears the flag and starts the
 * next message. Each message gets its own FMAttachmentUploadHelper and CreateMessageResource,
 * observed with observeForever.
 */
package com.ixvobex.messenger.sdk.messages;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentUploadHelper;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.FMMessageService;
import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.ixvobex.messenger.sdk.repository.resource.CreateMessageResource;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.ArrayDeque;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Sends queued messages one at a time, in the order they were queued: a message's attachments are
 * uploaded first, then the message is created; only when it has succeeded or failed does the next
 * one start. A failed message is marked FAILED in the database and the queue goes on.
 */
public final class FMMessageSendingQueueHelper {

    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMMessageService fmMessageService;
    @NotNull
    public final ChatServiceDatabase database;
    @NotNull
    public final FMAttachmentService fmAttachmentService;
    @NotNull
    public final S3Service s3Service;
    @NotNull
    public final Context context;

    /**
     * Touched only on the main thread: addMessage posts there, and observeForever callbacks, which
     * reach done, are delivered there, so the ArrayDeque needs no lock.
     */
    private final ArrayDeque<FMMessage> queue = new ArrayDeque<>();
    /**
     * True from the moment a message is polled until done runs for it, which keeps at most one
     * message in flight.
     */
    private boolean sending = false;

    public FMMessageSendingQueueHelper(@NotNull AppExecutors appExecutors, @NotNull FMMessageService fmMessageService,
                                       @NotNull ChatServiceDatabase database, @NotNull FMAttachmentService fmAttachmentService,
                                       @NotNull S3Service s3Service, @NotNull Context context) {
        this.appExecutors = appExecutors;
        this.fmMessageService = fmMessageService;
        this.database = database;
        this.fmAttachmentService = fmAttachmentService;
        this.s3Service = s3Service;
        this.context = context;
    }

    /**
     * Queues a message that is already stored locally. Its attachments, if any, are stored too.
     */
    public final void addMessage(@NotNull final FMMessage message) {
        // Hopping to the main thread lets callers on any thread, such as the repository's disk
        // executor, enqueue.
        appExecutors.mainThread().execute(() -> {
            queue.add(message);
            sendNext();
        });
    }

    private void sendNext() {
        // Example: with A in flight and B queued, adding C leaves sending true, so this returns
        // and C waits behind B; when A finishes, done clears the flag and B is polled next.
        if (sending || queue.isEmpty()) {
            return;
        }
        sending = true;
        final FMMessage message = queue.poll();
        List<FMAttachment> attachments = message.getAttachments();
        if (attachments == null || attachments.isEmpty()) {
            createMessage(message);
            return;
        }
        final LiveData<FMResult<List<FMAttachment>>> upload =
                new FMAttachmentUploadHelper(context, appExecutors, fmAttachmentService, s3Service, database).uploadAttachments(attachments);
        upload.observeForever(new Observer<FMResult<List<FMAttachment>>>() {
            @Override
            public void onChanged(FMResult<List<FMAttachment>> result) {
                // Statuses other than SUCCESS and ERROR are ignored, so the message stays in
                // flight until the upload ends.
                if (result.status == Status.SUCCESS) {
                    // The observer removes itself first, so a later emission cannot create or
                    // finish the same message twice.
                    upload.removeObserver(this);
                    // The uploaded attachments from the result replace the local ones before the
                    // message is created.
                    message.setAttachments(result.data);
                    createMessage(message);
                } else if (result.status == Status.ERROR) {
                    upload.removeObserver(this);
                    done(message, false);
                }
            }
        });
    }

    private void createMessage(final FMMessage message) {
        final LiveData<FMResult<FMMessageHolder>> create =
                new CreateMessageResource(appExecutors, fmMessageService, database, message.getRoomId(), message).getResult();
        create.observeForever(new Observer<FMResult<FMMessageHolder>>() {
            @Override
            public void onChanged(FMResult<FMMessageHolder> result) {
                if (result.status == Status.SUCCESS) {
                    create.removeObserver(this);
                    done(message, true);
                } else if (result.status == Status.ERROR) {
                    create.removeObserver(this);
                    done(message, false);
                }
            }
        });
    }

    private void done(FMMessage message, boolean sent) {
        if (!sent) {
            // The FAILED write is queued on the disk executor and not awaited before the next
            // message starts.
            FMLog.INSTANCE.e("FMMessageSendingQueueHelper: sending failed for message " + message.getMessageId());
            appExecutors.diskIO().execute(() -> database.fmMessageDao().updateMessageStatus(message.getMessageId(), FMMessageState.FAILED));
        }
        // Cleared on success and failure alike, so one failed message never stalls the rest of the
        // queue.
        sending = false;
        sendNext();
    }
}
