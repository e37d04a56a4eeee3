/*
 * Combines BaseDispatcher with the Closeable interface, adding no members of its own.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends BaseDispatcher implements Closeable { }
