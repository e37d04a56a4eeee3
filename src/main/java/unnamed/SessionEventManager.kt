package unnamed

/**
 * The app-wide hub the network interceptors report session events to: a refused
 * re-authentication (SessionReauthInterceptor) and a required upgrade (UpgradeRequiredInterceptor).
 * LinkApplication sets the listener that signs out and opens the right screen.
 */
object SessionEventManager {
    @Volatile
    var listener: SessionEventListener? = null

    fun onAuthenticationFailed() {
        listener?.onSessionExpired()
    }

    fun requestHardUpgrade() {
        listener?.onHardUpdate()
    }
}
