/*
 * Turns a Glide resource holding a ByteBufferContainer into a byte[] resource, so Glide's
 * transcode step can pass raw image bytes onward.
 */
package unnamed;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

public class ByteBufferTranscoder implements ResourceTranscoder<ByteBufferContainer, byte[]> {

    @Override
    public com.bumptech.glide.load.engine.Resource<byte[]> transcode(com.bumptech.glide.load.engine.Resource<ByteBufferContainer> toTranscode,
                                      Options options) {
        ByteBuffer imageContent = toTranscode.get().getBuffer();
        // ByteBufferUtil.toBytes reads the buffer's content into a byte array, which is wrapped as
        // a BytesResource.
        return new BytesResource(ByteBufferUtil.toBytes(imageContent));
    }
}
