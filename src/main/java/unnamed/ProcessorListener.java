package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ProcessorListener {
    void onStarted(@NotNull Visibility visibility);

    /**
     * Stopping reports an ApiKey as well as the visibility. Starting reports only the visibility.
     */
    void onStopped(@NotNull Visibility visibility, @NotNull ApiKey apiKey);

    void onRescheduled(@NotNull MessageType messageType, @NotNull Visibility visibility);
}
