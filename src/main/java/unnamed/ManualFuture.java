/*
 * A future completed by hand: create builds an empty one, and set, setException or setFuture
 * complete it through BaseFuture, each returning that call's boolean.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ManualFuture<V> extends BaseFuture<V> {
    public static <V> ManualFuture<V> create() {
        return new ManualFuture<>();
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }
}
