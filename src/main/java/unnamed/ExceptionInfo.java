package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * A link in a chain of frames that can describe where it comes from.
 */
public interface ExceptionInfo {
    /**
     * Returns the stack trace element of this frame, or {@code null} if it is not available.
     */
    @Nullable
    StackTraceElement getTopFrame();

    /**
     * Returns the next element of the chain, or {@code null} if there is none.
     */
    @Nullable
    ExceptionInfo getCause();
}
