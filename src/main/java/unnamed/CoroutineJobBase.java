/*
 * Forms a coroutine base whose own context is its parent context plus itself, so code running
 * under that context sees this object as an element. Completion arrives through g, which sends a
 * ke2 result to onCancelled and anything else to onSuccess. Uncaught throwables go to
 * CoroutineExceptions.handleCoroutineException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for a coroutine that is at once a job, a continuation and a scope.
 */
public abstract class CoroutineJobBase<T> extends gg2 implements zf2, e92<T>, xe2 {
    @Override
    @NotNull
    public h92 g() {
        return context;
    }

    @NotNull
    public final h92 context;

    @Override
    @NotNull
    public final h92 a() {
        return context;
    }

    @NotNull
    public final h92 parentContext;

    public CoroutineJobBase(@NotNull h92 parentContext, boolean initParentJob) {
        super(initParentJob);
        this.parentContext = parentContext;
        // Adding this to parentContext is why both g() and a() return a context that contains the
        // job itself.
        this.context = parentContext.plus(this);
    }

    public void onCancellation() {}

    public void onCancelled(@NotNull Throwable cause, boolean handled) {
        nb2.d(cause, "cause");
    }

    public void onSuccess(T value) {}

    @NotNull
    @Override
    public String m() {
        String debugCoroutineName = re2.a(context);
        // With a debug name such as worker, the result reads "worker": followed by the text of
        // super.m(); without a name it is super.m() unchanged.
        return debugCoroutineName != null ? "\"" + debugCoroutineName + "\":" + super.m() : super.m();
    }

    @Override
    public final void n() {
        onCancellation();
    }

    @Override
    public final void a(@NotNull Object result) {
        b(le2.a(result), getResumeMode());
    }

    @Override
    public final void g(@Nullable Object result) {
        if (result instanceof ke2) {
            ke2 completed = ((ke2) result);
            onCancelled(completed.a, completed.a());
            return;
        }

        // Any result that is not a ke2 is cast to T unchecked, so a wrong type surfaces only where
        // onSuccess uses the value.
        onSuccess((T) result);
    }

    public int getResumeMode() {
        return 0;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void e(@NotNull Throwable exception) {
        nb2.d(exception, "exception");
        CoroutineExceptions.handleCoroutineException(context, exception);
    }

    public final <R> void startCoroutine(@NotNull ze2 start, R receiver, @NotNull wa2<? super R, ? super e92<? super T>, ? extends Object> block) {
        nb2.d(start, "start");
        nb2.d(block, "block");
        // The parent's zf2.d element is handed to a(...) before start.a runs the block.
        initParentJob();
        start.a(block, receiver, this);
    }

    public final void initParentJob() {
        a((zf2) (parentContext.get(zf2.d)));
    }
}
