package unnamed;

/**
 * The app's build settings, as a Gradle build would generate them.
 */
public final class BuildConfig {
    /** Whether LinkApplication installs the file logger (logs under StorageDirectories' logs folder). */
    public static final Boolean LOGS_ENABLED = true;

    /**
     * Default of the server setting (SharedPreferencesManager.getCurrentServer; the developer option
     * ServerUrlPreference changes it): the base URL of the app's REST server and of the messaging
     * SDK's server, whose socket is at the same host under /socket. Runs and tests set it to the
     * stand-in server on this machine.
     */
    public static final String SERVER_URL = "https://im.service.example";

    private BuildConfig() {
    }
}
