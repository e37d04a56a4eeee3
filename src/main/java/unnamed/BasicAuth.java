/*
 * Builds an HTTP Basic authorization header value by joining user name and password with a colon
 * and Base64-encoding the result in the given charset.
 */
package unnamed;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public final class BasicAuth {
    static {
        new BasicAuth();
    }

    @NotNull
    public static final String basicAuthHeader(@NotNull String username, @NotNull String password, @NotNull Charset charset) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // For example, "user" and "pw" give "Basic " followed by the Base64 of "user:pw".
        String credentials = username + ':' + password;
        return "Basic " + Base64Codec.Companion.encodeString(credentials, charset).base64();
    }
}
