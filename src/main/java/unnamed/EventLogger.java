/*
 * Callback for recording a named event with an optional Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventLogger {
    void logEvent(@NotNull String event, @Nullable Bundle bundle);
}
