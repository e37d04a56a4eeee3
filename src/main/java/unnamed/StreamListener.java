package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for metadata relating to a stream.
 */
public interface StreamListener {

    /**
     * A listener that does nothing when events occur.
     */

    @NotNull
    public static final StreamListener NONE = createDefault();

    /**
     * Creates the listener that does nothing when events occur.
     */
    static StreamListener createDefault() {
        new StreamListener.Companion(null);
        // Each call returns a new no-op listener. NONE keeps the one made when the interface is
        // initialized.
        return new StreamListener.Companion.NoOpListener();
    }

    /**
     * Handle headers that were received for a stream.
     *
     * @param streamId The stream ID
     * @param headers The headers to be processed
     */
    public abstract boolean onHeaders(int streamId, @NotNull List<Header> headers, boolean inFinished);

    /**
     * Handle a request that has been received for a stream.
     *
     * @param streamId The stream ID
     * @param headers The headers that were received
     */
    public abstract boolean onRequest(int streamId, @NotNull List<Header> headers);

    /**
     * Handle data that has been received for a stream.
     *
     * @param streamId The stream ID
     * @param source The source of the data.
     * @param dataLength The amount of data being sent
     */
    public abstract boolean onData(int streamId, @NotNull BufferedByteSource source, int dataLength, boolean endOfStream);

    /**
     * Handle a reset of a stream.
     *
     * @param streamId The stream ID
     * @param errorCode The error code that was received
     */
    public abstract void onReset(int streamId, @NotNull ErrorCode errorCode);


    /**
     * The companion object of StreamListener.
     */

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A listener that does nothing when events occur.
         */

        public static final class NoOpListener implements StreamListener {

            /**
             * Every callback in this listener returns true whatever the stream id or headers.
             */
            @Override
            public boolean onHeaders(int streamId, @NotNull List<Header> responseHeaders, boolean inFinished) {
                Intrinsics.c(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public boolean onRequest(int streamId, @NotNull List<Header> requestHeaders) {
                Intrinsics.c(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onData(int streamId, @NotNull BufferedByteSource source, int byteCount, boolean inFinished) {
                Intrinsics.c(source, "source");
                // The payload is still consumed. Without this skip, byteCount unread bytes would
                // stay in the source ahead of the next frame.
                source.skip((long) byteCount);
                return true;
            }

            @Override
            public void onReset(int streamId, @NotNull ErrorCode errorCode) {
                // The reset is ignored; only the error code argument is checked.
                Intrinsics.c(errorCode, "errorCode");
            }
        }
    }
}
