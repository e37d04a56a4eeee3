/*
 * Routes a coroutine failure to the CoroutineExceptionHandler in the given h92 context when one is
 * present, and otherwise to te2.a. It combines two throwables when the handling itself fails.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptions {
    @NotNull
    public static final Throwable mergeExceptions(@NotNull Throwable originalException, @NotNull Throwable thrownException) {
        nb2.d(originalException, "originalException");
        nb2.d(thrownException, "thrownException");
        // The same throwable is returned unchanged. Otherwise the handler's throwable becomes the
        // cause of a new RuntimeException, and the original is passed to a72.a along with it.
        if (originalException == thrownException) return originalException;
        Throwable result = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        a72.a(result, originalException);
        return result;
    }

    public static final void handleCoroutineException(@NotNull h92 context, @NotNull Throwable exception) {
        nb2.d(context, "context");
        nb2.d(exception, "exception");
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.c);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable throwable) {
            // A failure while looking up or running the handler reaches te2.a merged with the
            // original exception rather than replacing it.
            te2.a(context, mergeExceptions(exception, throwable));
            return;
        }
        te2.a(context, exception);
    }
}
