/*
 * Declares an h92.b element that reads and writes a state of type S against a given h92.
 * DefaultImpls gives static bodies for getElement, plus, fold and minusKey. Each forwards $this
 * and its argument unchanged to h92.b.a, for implementers that must supply those methods
 * themselves.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateHolderElement<S> extends h92.b {
    S getState(@NotNull h92 context);

    void setState(@NotNull h92 context, S state);

    public final class DefaultImpls {
        @Nullable
        public static <S, E extends h92.b> E getElement(StateHolderElement<S> $this, @NotNull h92.c<E> key) {
            return h92.b.a.a($this, key);
        }

        @NotNull
        public static <S> h92 plus(StateHolderElement<S> $this, @NotNull h92 context) {
            return h92.b.a.a($this, context);
        }

        public static <S, R> R fold(StateHolderElement<S> $this, R initial, @NotNull wa2<? super R, ? super h92.b, ? extends R> operation) {
            return h92.b.a.a($this, initial, operation);
        }

        @NotNull
        public static <S> h92 minusKey(StateHolderElement<S> $this, @NotNull h92.c<?> key) {
            return h92.b.a.b($this, key);
        }
    }
}
