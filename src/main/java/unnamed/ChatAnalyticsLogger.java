/*
 * Turns chat actions into analytics events: each method checks its arguments, fills a Bundle with
 * string labels or keys taken from the given values, and hands it with a fixed event name to the
 * injected EventLogger. The logger is the only state and is set once in the constructor.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAnalyticsLogger implements ChatAnalytics {
    @NotNull
    public final EventLogger firebaseHelper;

    @Override
    public void trackRoomCreation(@NotNull Visibility chatType) {
        Intrinsics.checkParameterIsNotNull(chatType,"chatType");
        Bundle event=new Bundle();
        event.putString("chat_type",chatType.getLabel());
        firebaseHelper.logEvent("chat_created",event);
    }

    @Override
    public void logContentTab(@NotNull Visibility chatType, @NotNull ApiKey collectionType){
        Intrinsics.checkParameterIsNotNull(chatType,"chatType");
        Intrinsics.checkParameterIsNotNull(collectionType,"collectionType");
        Bundle event=new Bundle();
        event.putString("chat_type",chatType.getLabel());
        // Unlike the chat type, the collection type is recorded by its key, not its label.
        event.putString("collection_type",collectionType.getKey());
        firebaseHelper.logEvent("chat_attachment_coll_opened",event);
    }

    @Override
    public void logMessageSent(@NotNull MessageType messageType, @NotNull Visibility chatType) {
        Intrinsics.checkParameterIsNotNull(messageType,"messageType");
        Intrinsics.checkParameterIsNotNull(chatType,"chatType");
        Bundle event=new Bundle();
        event.putString("message_type",messageType.getLabel());
        event.putString("chat_type",chatType.getLabel());
        // The message type and the chat type go out under the event name message_forward.
        firebaseHelper.logEvent("message_forward",event);
    }

    public ChatAnalyticsLogger(@NotNull EventLogger firebaseHelper) {
        Intrinsics.checkParameterIsNotNull(firebaseHelper, "firebaseHelper");
        this.firebaseHelper = firebaseHelper;
    }
}
