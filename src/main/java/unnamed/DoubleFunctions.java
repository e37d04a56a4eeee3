package unnamed;

/**
 * Static helper shaped as a two-argument function returning a double.
 */
public final class DoubleFunctions {

  /**
   * Ignores both arguments and returns zero.
   */
  public static double returnZero(Object first, Object second) {
    return 0.0;
  }
}
