/*
 * Posted by RoomCallback to the disk I/O executor when the fetched room belongs to a domain other
 * than the active one. It shows the notification through
 * MessageNotifier.showNotificationForWorkspaceUuid, keyed by the room's domain id.
 */
package com.l4b.app.notifications;

import android.content.Context;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MessageNotifier;

public final class OtherDomainRoomTask implements Runnable {
    @Override
    public final void run() {
        MessageNotifier notifier = MessageNotifier.Companion.getInstance();
        Context context = this.callback.context;
        String domainId = this.room.getDomainId();
        // RoomCallback posts this task only for a non-null domain id, but the id is read again
        // here, and a null value throws a NullPointerException.
        if (domainId == null) {
            Intrinsics.throwNpe();
        }

        FMMessage message = this.callback.message;
        // Throws if the message parsed in the receiver is null.
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        notifier.showNotificationForWorkspaceUuid(context, domainId, message, this.room);
    }

    public final RoomCallback callback;
    public final FMRoom room;

    public OtherDomainRoomTask(RoomCallback callback, FMRoom room) {
        super();
        this.callback = callback;
        this.room = room;
    }
}
