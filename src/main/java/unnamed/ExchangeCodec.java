/*
 * Declares the calls an exchange codec supplies, taking jk2 and lk2 arguments and returning qo2,
 * oo2 or hl2 results.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExchangeCodec {
    /**
     * Implicitly static and final; initializing it runs begin$(), which touches the nested a
     * singleton and always yields true.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        a companion = a.a;
        return true;
    }

    void cancel();

    void a();

    void c();

    @Nullable
    lk2.a a(boolean flag);

    @NotNull
    qo2 a(@NotNull lk2 response);

    long b(@NotNull lk2 response);

    @NotNull
    oo2 a(@NotNull jk2 request, long length);

    @NotNull
    hl2 b();

    void a(@NotNull jk2 request);

    final class a {
        public static final a a = new a();
    }
}
