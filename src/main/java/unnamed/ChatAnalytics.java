package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ChatAnalytics {
    void trackRoomCreation(@NotNull Visibility visibility);

    /**
     * An attachment collection tab opened: reports its ApiKey as well as the chat's visibility.
     */
    void logContentTab(@NotNull Visibility visibility, @NotNull ApiKey apiKey);

    void logMessageSent(@NotNull MessageType messageType, @NotNull Visibility visibility);
}
