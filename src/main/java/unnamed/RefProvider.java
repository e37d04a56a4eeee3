package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a non-null Protocol to its callers.
 */
public interface RefProvider {

    @NotNull
    Protocol getProtocol();
}
