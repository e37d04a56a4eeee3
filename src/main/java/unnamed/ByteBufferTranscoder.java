package unnamed;

import java.nio.ByteBuffer;

/**
 * Turns the container's ByteBuffer into a byte array resource. The options are not read.
 */
public class ByteBufferTranscoder implements DataTranscoder<ByteBufferContainer, byte[]> {

    @Override
    public Resource2<byte[]> transcode(Resource2<ByteBufferContainer> toTranscode,
                                      Options2 options) {
        ByteBuffer imageContent = toTranscode.get().getBuffer();
        return new ByteArrayResource(ByteBufferHelper.toBytes(imageContent));
    }
}
