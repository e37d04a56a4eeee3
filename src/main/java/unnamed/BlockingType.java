/*
 * Two labels marking an operation as non-blocking or probably blocking.
 */
package unnamed;

public enum BlockingType {
    NON_BLOCKING,
    PROBABLY_BLOCKING
}
