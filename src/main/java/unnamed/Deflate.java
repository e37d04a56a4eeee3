/*
 * Compresses a byte array in one call into raw DEFLATE data, with no zlib header or checksum, at
 * the default compression level. The result is collected in memory and returned as a new array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class Deflate {
    public static Deflater createDeflater() {
        // -1 is Deflater.DEFAULT_COMPRESSION, and nowrap=true omits the zlib wrapper.
        return new Deflater(-1, true);
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Deflater deflater = createDeflater();
        DeflaterOutputStream compressedOutput = new DeflaterOutputStream(outputStream, deflater);
        compressedOutput.write(data, 0, data.length);
        // close() finishes the compressed stream and flushes the last block; without it the output
        // would be truncated.
        compressedOutput.close();
        // A DeflaterOutputStream given its own Deflater does not end it on close, so the native
        // resources are released here.
        deflater.end();
        return outputStream.toByteArray();
    }
}
