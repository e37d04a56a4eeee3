package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Logs a fixed event name, with no parameters, when work starts and another when it stops.
 */
public final class ContactAnalytics implements WorkListener {
    @NotNull
    public final EventLogger analytics;

    @Override
    public void onStart() {
        this.analytics.logEvent("contact_list_view_opened", null);
    }

    @Override
    public void onStop() {
        this.analytics.logEvent("contact_detail_view_opened", null);
    }

    public ContactAnalytics(@NotNull EventLogger eventLogger) {
        this.analytics = eventLogger;
    }
}
