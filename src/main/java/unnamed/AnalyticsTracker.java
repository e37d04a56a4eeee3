package unnamed;

/**
 * The calling analytics (AppModule's AnalyticsTracker single, VoiceCallAnalytics): the voice call
 * events sent through the app's event logger.
 */
public interface AnalyticsTracker {
    void logVoiceCallStarted();
}
