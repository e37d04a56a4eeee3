/*
 * A job handle that also receives CancellableJob events through handleEvent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CallbackListener extends JobHandle {

    public void handleEvent(@NotNull CancellableJob job);
}
