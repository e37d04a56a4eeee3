/*
 * Generic marker interface with no members; nothing in it uses T.
 */
package unnamed;

public interface ValueMarker<T> {
}
