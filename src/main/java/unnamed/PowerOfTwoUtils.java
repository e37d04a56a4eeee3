package unnamed;

/**
 * Utilities for dealing with powers of two.
 * 2的幂计算
 */
public final class PowerOfTwoUtils {

    /**
     * Rounds up to a power of two: 5 gives 8, and 8 stays 8.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

}
