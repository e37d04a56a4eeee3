/*
 * Reports whether something is active and exposes an optional kg2.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ActiveHandle {
    boolean isActive();

    @Nullable
    public kg2 getJob();
}
