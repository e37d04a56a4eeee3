/*
 * Null-checks both throwables as Kotlin does for non-null parameters, then forwards them through
 * PlatformImplementationsKt only when they are different objects, since a throwable cannot
 * suppress itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

public class ThrowablesKt {
    public static final void addSuppressed(@NotNull Throwable addSuppressed, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(addSuppressed, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (addSuppressed != exception) {
            PlatformImplementationsKt.a.a(addSuppressed, exception);
        }
    }
}
