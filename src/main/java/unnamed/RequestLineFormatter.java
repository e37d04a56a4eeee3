/*
 * Builds an HTTP/1.1 request line made of method, target and version.
 */
package unnamed;

import java.net.Proxy;

import org.jetbrains.annotations.NotNull;

public final class RequestLineFormatter {

    public static final RequestLineFormatter instance = new RequestLineFormatter();

    @NotNull
    public final String buildRequestLine(@NotNull HttpRequest2 request, @NotNull Proxy.Type proxyType) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(proxyType, "proxyType");

        StringBuilder builder = new StringBuilder();
        builder.append(request.method());
        builder.append(' ');

        // Plain HTTP sent through an HTTP proxy carries the whole URL; HTTPS, or any other proxy
        // type, gets only path and query. Example: GET with path /a and query b=1 gives "GET
        // /a?b=1 HTTP/1.1".
        if (instance.includeAuthorityInRequestLine(request, proxyType)) {
            builder.append(request.url());
        } else {
            builder.append(instance.requestPath(request.url()));
        }

        builder.append(" HTTP/1.1");
        return builder.toString();
    }

    public final boolean includeAuthorityInRequestLine(HttpRequest2 request, Proxy.Type type) {
        return !request.isHttps() && type == Proxy.Type.HTTP;
    }

    @NotNull
    public final String requestPath(@NotNull HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String s = url.encodedPath();
        String query = url.encodedQuery();
        // A null query leaves the path bare, while an empty query still appends '?'.
        return query != null ? s + '?' + query : s;
    }
}
