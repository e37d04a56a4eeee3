/*
 * Turns a value into a JSON HTTP request body. The Gson instance builds a JsonWriter over a UTF-8
 * writer that fills an in-memory okio Buffer, the TypeAdapter writes the value, and the buffered
 * bytes become an OkHttp RequestBody tagged as JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements ResponseConverter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE =
            MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; without it,
        // encoded bytes could stay in the writer and the body would be cut short.
        jsonWriter.close();
        // The whole body is held in memory as a ByteString, so its length is known before the
        // request is sent.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
