package unnamed;

/**
 * Analytics of the calling screens (VoiceCallAnalytics logs them as events).
 */
public interface CallingAnalytics {
    void logVoiceCallStarted();
}
