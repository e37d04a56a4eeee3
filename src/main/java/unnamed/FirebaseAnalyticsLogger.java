/*
 * Sends analytics events to Firebase Analytics only when the shared preference
 * "key_collect_analytics_data" is true; otherwise it only writes a log line. The Firebase instance
 * and the default preferences are fetched once in the constructor and reused by each logEvent
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsLogger implements EventLogger {

    @NotNull
    public final FirebaseAnalytics analytics;

    @NotNull
    public final SharedPreferences preferences;

    public FirebaseAnalyticsLogger(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(context)");
        this.analytics = instance;

        SharedPreferences it = PreferenceManager.getDefaultSharedPreferences(context);

        Intrinsics.checkExpressionValueIsNotNull(it, "PreferenceManager.getDef\u2026haredPreferences(context)");
        this.preferences = it;
    }

    @Override
    public void logEvent(@NotNull String event, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        // Read on every call, so a change to the preference takes effect at once. An absent value
        // counts as false, so nothing is sent until the preference is set.
        if (this.preferences.getBoolean("key_collect_analytics_data", false)) {
            Logger2.log("Logging analytic: " + event);
            this.analytics.logEvent(event, bundle);
        } else {
            Logger2.log("Analytic logging disabled");
        }
    }
}
