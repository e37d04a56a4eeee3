package unnamed;

/**
 * Function that returns a value of the given type
 *
 * @param <R> return type of the function
 */
public interface ResultSupplier<R> extends b72<R> {

    /**
     * Execute and return a value.
     *
     * @return value as defined by the return type parameter
     */
    R invoke();
}
