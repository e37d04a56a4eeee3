package unnamed;

/**
 * Callback that receives errors.
 */
public interface ErrorCallback {
    /**
     * Notifies the receiver that an error has occurred.
     * @param error The error that has occurred.
     */
    void onError(Throwable error);
}
