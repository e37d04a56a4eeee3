/*
 * Converts a Result-style value for completion. A failure is wrapped with its exception in
 * ExceptionalCompletion; a success is passed to ResultKt.a and returned as the same object.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultUtilsKt {
    @Nullable
    public static final <T> Object wrapResult(@NotNull Object obj) {
        if (!ResultChecks.isSuccess(obj)) {
            Throwable exception = ResultChecks.exceptionOrNull(obj);
            // A failed result must carry an exception, or this throws a NullPointerException with
            // that message.
            Objects.requireNonNull(exception, "null cannot be cast to non-null type kotlin.Throwable");
            obj = new ExceptionalCompletion(exception, false, 2, null);
        } else {
            ResultKt.a(obj);
        }
        return obj;
    }
}
