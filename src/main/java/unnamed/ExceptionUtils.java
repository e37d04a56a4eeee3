package unnamed;

public class ExceptionUtils {

    /**
     * Rethrows <code>throwable</code> ignoring any {@code throws} clauses which prohibit doing so.
     *
     * @param throwable the exception to rethrow
     */
    public static void throwUnchecked(Exception throwable) {
        sneakyThrow(throwable);
        // Never reached, because sneakyThrow always throws. It lets the compiler see that this
        // method cannot complete normally.
        throw null;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    public static <E extends Throwable> void sneakyThrow(Throwable e) {
        ExceptionUtils.sneakyThrow0(e);
    }

    /**
     * Lets the compiler treat any throwable as unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow0(Throwable t) throws T {
        // The cast to T is erased at run time, so checked throwables escape without a throws
        // clause.
        throw (T) t;
    }

}
