/*
 * Enumerates two backoff policies, EXPONENTIAL and LINEAR, as selectable constants.
 */
package unnamed;

public enum BackoffPolicy {
   EXPONENTIAL,
   LINEAR;
}
