package unnamed;

public class TransferLimits {

    /**
     * Both limits are public and non-final, so they can be changed at runtime.
     */
    public static int maxRetries = 5;

    /**
     * Works out to 104,857,600 bytes.
     */
    public static int maxFileSizeBytes = 100 * 1024 * 1024; //100 mb

    /**
     * Blur radius of the low-quality preview the image viewer shows while the full image loads.
     */
    public static int TIME_CONSTRAINT = 25;
}
