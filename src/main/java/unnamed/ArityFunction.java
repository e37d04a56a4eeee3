/*
 * Function extension that adds one int query, getArity.
 */
package unnamed;

public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
