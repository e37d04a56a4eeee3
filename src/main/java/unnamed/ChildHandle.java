/*
 * Links a parent job to a child listener: as a handler node it holds the parent, passes a child's
 * cancellation cause up to the parent, and when invoked hands the parent job to the child's
 * handleEvent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChildHandle extends JobHandlerNode<ParentJob> implements Disposable {
    @NotNull
    public final CallbackListener childJob;

    public ChildHandle(@NotNull ParentJob parent, @NotNull CallbackListener childJob) {
        super(parent);
        Intrinsics.d(parent, "parent");
        Intrinsics.d(childJob, "childJob");
        this.childJob = childJob;
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        Intrinsics.d(cause, "cause");
        return this.job.childCancelled(cause);
    }

    @Override
    public void invokeChild(@Nullable Throwable cause) {
        // The cause is not used; the child receives the parent, cast to CancellableJob.
        this.childJob.handleEvent((CancellableJob) this.job);
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point: the argument is unwrapped as a Throwable and the unit value is
        // returned.
        invokeChild((Throwable) o);
        return Unit2.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "ChildHandle[" + this.childJob + ']';
    }
}
