/*
 * Drives one HTTP call over the chain's exchange and builds the response itself, never passing on
 * to a further chain step. When the request has a body and its Expect header matches 100-continue,
 * a response builder is requested before the body is written, and the body is skipped if one comes
 * back. The response carries the request, two clock readings and a body, and a status of 100 makes
 * it read one more builder. With forWebSocket set, a 101 status gets a fixed body instead of one
 * from the exchange. A 204 or 205 with a positive body length raises ProtocolException, and
 * rethrow lets checked exceptions escape unwrapped.
 */
package unnamed;

import java.net.ProtocolException;

import org.jetbrains.annotations.NotNull;

public final class NetworkCallInterceptor implements Interceptor {
    public final boolean forWebSocket;

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) {
        try {
            Intrinsics.c(chain, "chain");
            // The cast assumes a RealInterceptorChain; any other Chain fails with
            // ClassCastException, which rethrow passes on.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Exchange exchange = realChain.d();
            Intrinsics.a(exchange);
            Request request = realChain.f();
            RequestBody requestBody = request.a();
            // Taken before the first exchange call and given to every response builder below, so a
            // re-read after status 100 keeps the same start time.
            long sentRequestMillis = System.currentTimeMillis();
            exchange.a(request);
            boolean permitsRequestBody = HttpMethod.d(request.f());
            Long unknownLength = null;
            Response.Builder responseBuilder;
            // non-zero while the response-headers start event is still to be reported
            int startEventPending;
            // Only a request that passes the permitsRequestBody check and has a non-null body can
            // have its body written; all others go straight to reading a builder below.
            if (permitsRequestBody && requestBody != null) {
                if (StringsKt.b("100-continue", request.a("Expect"), true)) {
                    exchange.d();
                    responseBuilder = exchange.a(true);
                    exchange.m();
                    // Zero here because exchange.m() has already run in this branch, so the later
                    // checks do not run it again.
                    startEventPending = 0;
                } else {
                    responseBuilder = null;
                    startEventPending = 1;
                }
                // A null builder, always the case without the 100-continue header, means the body
                // is written now; a non-null one means the body is skipped.
                if (responseBuilder == null) {
                    // The duplex sink is left open here, while the non-duplex sink is closed right
                    // after writeTo returns.
                    if (requestBody.isDuplex()) {
                        exchange.d();
                        requestBody.writeTo(Okio.a(exchange.a(request, true)));
                    } else {
                        BufferedSink bufferedSink = Okio.a(exchange.a(request, false));
                        requestBody.writeTo(bufferedSink);
                        bufferedSink.close();
                    }
                } else {
                    exchange.l();
                    if (!exchange.f().j()) {
                        exchange.k();
                    }
                }
            } else {
                exchange.l();
                responseBuilder = null;
                startEventPending = 1;
            }
            // Skipped only for duplex bodies; requests with no body or a non-duplex body run
            // exchange.c() here.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.c();
            }
            if (responseBuilder == null) {
                responseBuilder = exchange.a(false);
                Intrinsics.a(responseBuilder);
                // Example: a plain GET reaches here with startEventPending 1, so m() runs once; in
                // the 100-continue branch it is already 0 and m() is not repeated.
                if (startEventPending != 0) {
                    exchange.m();
                    startEventPending = 0;
                }
            }
            responseBuilder.a(request);
            responseBuilder.a(exchange.f().h());
            responseBuilder.b(sentRequestMillis);
            responseBuilder.a(System.currentTimeMillis());
            Response response = responseBuilder.a();
            int code = response.i();
            // A 100 status is an interim response, so one more builder is read and its response
            // replaces this one; only a single re-read is done.
            if (code == 100) {
                Response.Builder continueBuilder = exchange.a(false);
                Intrinsics.a(continueBuilder);
                if (startEventPending != 0) {
                    exchange.m();
                }
                continueBuilder.a(request);
                continueBuilder.a(exchange.f().h());
                continueBuilder.b(sentRequestMillis);
                continueBuilder.a(System.currentTimeMillis());
                response = continueBuilder.a();
                code = response.i();
            }
            exchange.b(response);
            Response.Builder finalBuilder;
            ResponseBody body;
            // Only an interceptor made with forWebSocket true gives a 101 status the Util.c body;
            // every other case takes its body from the exchange.
            if (this.forWebSocket && code == 101) {
                finalBuilder = response.p();
                body = Util.c;
            } else {
                finalBuilder = response.p();
                body = exchange.a(response);
            }
            finalBuilder.a(body);
            Response finalResponse = finalBuilder.a();
            if (StringsKt.b("close", finalResponse.t().a("Connection"), true)
                    || StringsKt.b("close", Response.a(finalResponse, "Connection", null, 2, null), true)) {
                exchange.k();
            }
            // Example: a 204 whose body reports length 12 throws "HTTP 204 had non-zero
            // Content-Length: 12"; a length of 0 or -1, or no body at all, passes.
            if (code == 204 || code == 205) {
                ResponseBody responseBody = finalResponse.b();
                if ((responseBody != null ? responseBody.h() : -1L) > 0L) {
                    ResponseBody lengthBody;
                    throw new ProtocolException(new StringBuilder().append("HTTP ").append(code)
                            .append(" had non-zero Content-Length: ")
                            .append((lengthBody = finalResponse.b()) != null ? Long.valueOf(lengthBody.h()) : unknownLength).toString());
                }
            }
            return finalResponse;
        } catch (Throwable thrown) {
            // passes checked I/O exceptions through unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is while
     * the signature declares nothing checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public NetworkCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }
}
