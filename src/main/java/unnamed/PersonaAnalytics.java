package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The persona screens' analytics (AppModule's PersonaAnalytics single), logged through the app's
 * event logger.
 */
public final class PersonaAnalytics {
    @NotNull
    public final EventLogger firebaseHelper;

    public PersonaAnalytics(@NotNull EventLogger firebaseHelper) {
        this.firebaseHelper = firebaseHelper;
    }

    /** A persona's profile was saved. */
    public void trackProfileSaved() {
        this.firebaseHelper.logEvent("profile_saved", null);
    }
}
