package unnamed;

/**
 * App-wide build switches. A restricted build shows only the first, harmless rows of the
 * developer screen; this build is a development build.
 */
public final class AppConfig {
    public static final boolean isRestricted = false;

    private AppConfig() {
    }
}
