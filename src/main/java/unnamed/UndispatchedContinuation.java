/*
 * Subclass of sh2 that passes context and continuation through unchanged; p() always returns 3.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UndispatchedContinuation<T> extends sh2<T> {
    public UndispatchedContinuation(@NotNull h92 context, @NotNull e92<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public int p() {
        return 3;
    }
}
