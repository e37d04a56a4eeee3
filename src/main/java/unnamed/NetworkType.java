/*
 * Kinds of network connection a piece of work may require.
 */
package unnamed;

public enum NetworkType {
  NOT_REQUIRED,
  CONNECTED,
  UNMETERED,
  NOT_ROAMING,
  METERED
}
