/*
 * Runs a two-argument block at once on the calling thread and routes what it returns.
 * startCoroutineUndispatched hands the value, or a wrapped throwable, to the completion object
 * unless the block returned the l92.a() object. startUndispatchedOrReturn instead returns a value
 * to its caller and throws a stored throwable through rethrowUnchecked.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineStarter {
    public static final <R, T> void startCoroutineUndispatched(@NotNull wa2<? super R, ? super e92<? super T>, ? extends Object> $this$startCoroutineUndispatched, final R receiver, @NotNull e92<? super T> completion) {
        nb2.d($this$startCoroutineUndispatched, "$this$startCoroutineUndispatched");
        nb2.d(completion, "completion");
        s92.a(completion);

        Object result;
        try {
            h92 context = completion.a();
            // The state from zh2.b is restored in the finally, so it is back in place before
            // either the catch block or the result check below runs.
            Object oldState = zh2.b(context, null);
            try {
                ac2.a($this$startCoroutineUndispatched, 2);
                result = ((wa2) $this$startCoroutineUndispatched).invoke(receiver, completion);
            } finally {
                zh2.a(context, oldState);
            }
        } catch (Throwable e) {
            // A throwing block is wrapped and handed to completion, and the return keeps
            // completion from being called a second time below.
            result = m72.a(e);
            l72.a(result);
            completion.a(result);
            return;
        }

        // Compared by identity: when the block returned the l92.a() object itself, completion is
        // not called here.
        if (result == l92.a()) {
            return;
        }

        l72.a(result);
        completion.a(result);
    }

    @Nullable
    public static final <T, R> Object startUndispatchedOrReturn(@NotNull ud2<? super T> $this$startUndispatchedOrReturn, R receiver, @NotNull wa2<? super R, ? super e92<? super T>, ? extends Object> block) {
        nb2.d($this$startUndispatchedOrReturn, "$this$startUndispatchedOrReturn");
        nb2.d(block, "block");
        $this$startUndispatchedOrReturn.q();

        Object result;
        try {
            ac2.a(block, 2);
            result = ((wa2) block).invoke(receiver, $this$startUndispatchedOrReturn);
        } catch (Throwable e) {
            // A throwable is stored in a ke2 rather than thrown, so it goes through the same
            // b(result, 4) check as a normal result.
            result = new ke2(e, false, 2, null);
        }

        Object returnValue;
        // Either case returns l92.a() to the caller, and j() is not read.
        if (result == l92.a() || !$this$startUndispatchedOrReturn.b(result, 4)) {
            returnValue = l92.a();
        } else {
            Object state = $this$startUndispatchedOrReturn.j();
            if (state instanceof ke2) {
                // Going through rethrowUnchecked lets even a checked throwable leave this method
                // without a throws clause.
                throw rethrowUnchecked(th2.a($this$startUndispatchedOrReturn, ((ke2) state).a));
            }

            returnValue = hg2.b(state);
        }

        return returnValue;
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast to E is unchecked, so nothing is checked at run time and the call never returns
        // normally.
        throw (E) thrown;
    }
}
