package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Logs a fixed event name, with no parameters, when the contact list opens and another when a
 * contact's detail opens.
 */
public final class ContactAnalytics implements ContactsAnalytics {
    @NotNull
    public final EventLogger analytics;

    @Override
    public void logContactsOpened() {
        this.analytics.logEvent("contact_list_view_opened", null);
    }

    @Override
    public void logContactDetailOpened() {
        this.analytics.logEvent("contact_detail_view_opened", null);
    }

    public ContactAnalytics(@NotNull EventLogger eventLogger) {
        this.analytics = eventLogger;
    }
}
