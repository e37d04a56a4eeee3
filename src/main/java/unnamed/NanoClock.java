package unnamed;

/** A [TimeSource] implementation based on [System.nanoTime]. */
public final class NanoClock extends TimeSource {
  public static final NanoClock INSTANCE = new NanoClock();

  @Override
  public long nanoTime() {
    // Only differences between readings are meaningful. The origin is arbitrary.
    return System.nanoTime();
  }
}
