/*
 * Receives the room looked up for a message notification and decides where to show it. Rooms in
 * the active domain go to ActiveDomainRoomTask on the main thread, and rooms in another non-null
 * domain go to OtherDomainRoomTask on the disk I/O executor. Both tasks read the context,
 * third-party id and message that the receiver stored in this object's fields.
 */
package com.l4b.app.notifications;

import android.content.Context;

import com.ixvobex.messenger.sdk.main.FMAccountService;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoomCallback<T> implements RepoCallback<FMRoom> {

    @Override
    public final void onResponse(@Nullable FMRoom room) {
        // A null third-party id or a null room drops the notification without any log.
        if (this.thirdPartyId != null && room != null) {
            // areEqual treats two nulls as equal, so when there is no active domain, a room whose
            // domain id is null takes the active-domain path.
            if (Intrinsics.areEqual(room.getDomainId(), FMAccountService.Companion.getShared().getActiveDomainId())) {
                // On the main thread: MessageNotifier observes the sender's user there (LiveData
                // allows it nowhere else) and draws the notification on the disk executor itself.
                this.receiver.getAppExecutors().mainThread().execute(new ActiveDomainRoomTask(this, room));
            } else if (room.getDomainId() != null) {
                this.receiver.getAppExecutors().diskIO().execute(new OtherDomainRoomTask(this, room));
            }

        }
    }

    public final FMNotificationBroadcastReceiver receiver;
    public final String thirdPartyId;
    public final Context context;
    public final FMMessage message;

    public RoomCallback(FMNotificationBroadcastReceiver receiver, String thirdPartyId, Context context, FMMessage message) {
        super();
        this.receiver = receiver;
        this.thirdPartyId = thirdPartyId;
        this.context = context;
        this.message = message;
    }
}
