/*
 * Posted by RoomCallback to the main thread when the fetched room belongs to the active domain. It
 * passes the callback's context, third-party id and message, together with the room, to
 * MessageNotifier.showNotificationForUser.
 */
package com.l4b.app.notifications;

import android.content.Context;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MessageNotifier;

public final class ActiveDomainRoomTask implements Runnable {
    @Override
    public final void run() {
        MessageNotifier notifier = MessageNotifier.Companion.getInstance();
        Context context = this.callback.context;
        FMRoom room = this.room;
        String thirdPartyId = this.callback.thirdPartyId;
        FMMessage message = this.callback.message;
        // Throws if the parsed message is null, for example when the broadcast carried no message
        // JSON.
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        notifier.showNotificationForUser(context, room, thirdPartyId, message);
    }

    public final RoomCallback callback;
    public final FMRoom room;

    public ActiveDomainRoomTask(RoomCallback callback, FMRoom room) {
        super();
        this.callback = callback;
        this.room = room;
    }
}
