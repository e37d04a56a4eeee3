/*
 * Wraps the function, its receiver value and the completion into a coroutine, applies the
 * completion context's interceptor, and passes the result with Unit to hf2.a. Any throwable raised
 * on that path, including from creating the coroutine, goes to the completion as a failed Result
 * instead of reaching the caller.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStartKt {
    public static final <R, T> void startCoroutineCancellable(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> startCoroutineCancellable, R value, @NotNull Continuation<? super T> completion) {
        Intrinsics.d(startCoroutineCancellable, "$this$startCoroutineCancellable");
        Intrinsics.d(completion, "completion");
        try {
            hf2.a(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(startCoroutineCancellable, value, completion)), Unit.INSTANCE);
        } catch (Throwable th) {
            // Starting failed: resume the completion with the failure instead.
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(th);
            Result.a(failure);
            completion.resumeWith(failure);
        }
    }
}
