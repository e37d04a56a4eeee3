/*
 * Scheduled sender whose messages are pong frames built from the given payload bytes by
 * Message2.createPongFrame.
 */
package unnamed;

import okhttp3.Connection;

public class PongSender extends TimedRequestScheduler
{
    public PongSender(Connection parent, SenderConfig config)
    {
        super(parent, "PongSender", config);
    }

    @Override
    public Message2 parse(final byte[] bytes)
    {
        return Message2.createPongFrame(bytes);
    }
}
