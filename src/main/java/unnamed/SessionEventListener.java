package unnamed;

/** Told by SessionEventManager when the session can no longer be used. */
public interface SessionEventListener {
    /** Re-authentication failed: the user has to sign in again. */
    void onSessionExpired();

    /** The server requires a newer app (HTTP 426). */
    void onHardUpdate();
}
