/*
 * Provides a shared h92 instance with no elements, so lookups return null and removing a key
 * returns the same instance.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An empty coroutine context.
 */
public final class EmptyContext implements h92, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Nullable
    @Override
    public <E extends h92.b> E
    get(@NotNull h92.c<E> key) {
        nb2.c(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, @NotNull wa2<? super R, ? super h92.b, ? extends R> operation) {
        nb2.c(operation, "operation");
        return initial;
    }

    @NotNull
    @Override
    public h92 plus(@NotNull h92 context) {
        // Adding any context to the empty one yields that context itself, with no wrapper.
        nb2.c(context, "context");
        return context;
    }

    @NotNull
    @Override
    public h92 minusKey(@NotNull h92.c<?> key) {
        nb2.c(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
