/*
 * Converts between byte arrays and Strings using UTF-8 explicitly, independent of the platform's
 * default charset.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Utf8Kt {

    @NotNull
    public static final String toUtf8String(@NotNull byte[] $this$toUtf8String) {
        Intrinsics.c($this$toUtf8String, "$this$toUtf8String");
        // Malformed byte sequences are replaced with the replacement character by the String
        // constructor; no error is raised.
        return new String($this$toUtf8String, Charsets.UTF_8);
    }

    @NotNull
    public static final byte[] asUtf8ToByteArray(@NotNull String $this$asUtf8ToByteArray) {
        Intrinsics.c($this$asUtf8ToByteArray, "$this$asUtf8ToByteArray");
        String value = $this$asUtf8ToByteArray;
        // For example, é becomes the two bytes 0xC3 0xA9, and toUtf8String turns those back into
        // é.
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        Intrinsics.b(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }

}
