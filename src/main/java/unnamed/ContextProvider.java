/*
 * Singleton whose g method always returns the shared value i92.e.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContextProvider implements xe2 {

    public static final ContextProvider INSTANCE = new ContextProvider();

    @NotNull
    @Override
    public h92 g() {
        return i92.e;
    }
}
