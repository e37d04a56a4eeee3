/*
 * Invocable that accepts any number of arguments as an Object array and returns an R.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface VarargFunction<R> extends BaseInvocable {
    R invoke(@NotNull Object... args);
}
