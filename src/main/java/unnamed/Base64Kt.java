/*
 * Encodes a byte array as Base64 text using a caller-supplied 64-entry alphabet, with '=' padding.
 * Full 3-byte groups are encoded in the loop, and the 1 or 2 leftover bytes are handled
 * afterwards. The default-argument variant swaps in the standard alphabet when bit 0 of its mask
 * is set.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Base64Kt {

    @NotNull
    public static final String encodeBase64(@NotNull byte[] $this$encodeBase64, @NotNull byte[] map) {
        nb2.c($this$encodeBase64, "$this$encodeBase64");
        nb2.c(map, "map");
        // Output size rounds the input up to whole 3-byte groups of 4 characters each; 5 bytes
        // give (7/3)*4 = 8.
        byte[] base64 = new byte[(($this$encodeBase64.length + 2) / 3) * 4];
        // Marks the end of the last full group; for 5 bytes this is 5 - 2 = 3, which leaves 2
        // bytes for the tail.
        int length = $this$encodeBase64.length - $this$encodeBase64.length % 3;
        int index = 0;

        int dst = 0;
        while (index < length) {
            byte b0 = $this$encodeBase64[index++];
            byte b1 = $this$encodeBase64[index++];
            byte b2 = $this$encodeBase64[index++];
            // Masking with 255 undoes the sign extension of the byte, so every index stays in
            // 0..63.
            base64[dst++] = map[(b0 & 255) >> 2];
            base64[dst++] = map[(b0 & 3) << 4 | (b1 & 255) >> 4];
            base64[dst++] = map[(b1 & 15) << 2 | (b2 & 255) >> 6];
            base64[dst++] = map[b2 & 63];
        }

        String result;
        // The remainder is 0, 1 or 2. One leftover byte gives two characters plus two pads; two
        // bytes give three characters plus one pad.
        switch ($this$encodeBase64.length - length) {
            case 0:
            default:
                result = rn2.a(base64);
                break;
            case 1: {
                byte b0 = $this$encodeBase64[index];
                base64[dst++] = map[(b0 & 255) >> 2];
                base64[dst++] = map[(b0 & 3) << 4];
                // 61 is ASCII '=', the Base64 pad character.
                base64[dst] = (byte) 61;
                base64[dst + 1] = (byte) 61;
                result = rn2.a(base64);
                break;
            }
            case 2: {
                byte b0 = $this$encodeBase64[index];
                byte b1 = $this$encodeBase64[index + 1];
                base64[dst++] = map[(b0 & 255) >> 2];
                base64[dst++] = map[(b0 & 3) << 4 | (b1 & 255) >> 4];
                base64[dst] = map[(b1 & 15) << 2];
                base64[dst + 1] = (byte) 61;
                result = rn2.a(base64);
                break;
            }
        }

        return result;
    }

    @NotNull
    public static final byte[] STANDARD_ALPHABET;

    // Falls back to the standard alphabet when bit 0 of the mask is set.
    public static String encodeBase64$default(byte[] data, byte[] map, int mask, Object marker) {
        if ((mask & 1) != 0) {
            map = STANDARD_ALPHABET;
        }

        return encodeBase64(data, map);
    }

    static {
        // Built once when the class loads; encodeBase64$default reads it.
        STANDARD_ALPHABET = xn2.i.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").b();
        // URL-safe alphabet; the result is not kept.
        xn2.i.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").b();
    }
}
