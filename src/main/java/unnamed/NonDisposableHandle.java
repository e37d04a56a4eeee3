/*
 * Single shared handle whose dispose does nothing. childCancelled passes the cause to Intrinsics.d
 * and then always returns false. Use INSTANCE instead of constructing new ones.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NonDisposableHandle implements CancellationHandle, Disposable {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        Intrinsics.d(cause, "cause");
        return false;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "NonDisposableHandle";
    }
}
