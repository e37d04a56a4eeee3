/*
 * Dispatcher type that can hand out an immediate MainDispatcher through getImmediate.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class MainDispatcher extends BaseDispatcher {

    @NotNull
    public abstract MainDispatcher getImmediate();

}
