/*
 * Records the start of a voice call as the "voice_call_started" event through the injected
 * EventLogger, with null passed as the event's parameters.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceCallAnalytics implements AnalyticsTracker {
    @NotNull
    public final EventLogger firebaseHelper;

    @Override
    public void logVoiceCallStarted() {
        this.firebaseHelper.logEvent("voice_call_started", null);
    }

    public VoiceCallAnalytics(@NotNull EventLogger firebaseHelper) {
        Intrinsics.checkParameterIsNotNull(firebaseHelper, "firebaseHelper");
        this.firebaseHelper = firebaseHelper;
    }
}
