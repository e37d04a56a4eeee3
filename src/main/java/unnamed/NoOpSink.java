package unnamed;

/**
 * Discards everything passed to it.
 */
public final class NoOpSink {

  /**
   * Both arguments are ignored, so any call has no effect.
   */
  public static void consume(Object event, long timestampNs) {
    // Do nothing
  }
}
