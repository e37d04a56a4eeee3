/*
 * Single shared continuation that stands for one already finished: reading its context or resuming
 * it throws IllegalStateException, and only toString answers normally.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CompletedContinuation implements Continuation< Object >
{
    /**
     * Created once in the static initializer; callers can compare against it by identity.
     */
    public static final CompletedContinuation INSTANCE;
    
    @Override
    @NotNull
    public ContextChain getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }
    
    @Override
    @NotNull
    public String toString() {
        return "This continuation is already complete";
    }
    
    @Override
    public void resumeWith(@NotNull final Object o) {
        throw new IllegalStateException("This continuation is already complete");
    }
    
    static {
        INSTANCE = new CompletedContinuation();
    }
}
