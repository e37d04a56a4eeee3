package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonResponseBodyConverter;

/**
 * A {@linkplain ResponseConverter.Factory converter factory} which uses Gson for JSON.
 */
public final class GsonConverterFactory extends ResponseConverter.Factory
{
	/**
	 * Create an instance using a default {@link Gson} instance for conversion.
	 */
	public static GsonConverterFactory create()
	{
		return create(new Gson());
	}

	/**
	 * Create an instance using {@code gson} for conversion.
	 */
	public static GsonConverterFactory create(Gson gson)
	{
		// Fails at creation instead of on the first conversion. The public constructor skips this
		// check.
		if (gson == null) throw new NullPointerException("gson == null");
		return new GsonConverterFactory(gson);
	}

	public final Gson gson;

	public GsonConverterFactory(Gson gson)
	{
		this.gson = gson;
	}

	@Override
	public ResponseConverter<ResponseBody, ?>
	responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
	{
		// The adapter is looked up once per converter and reused for every body that converter
		// handles.
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new GsonResponseBodyConverter<>(gson, adapter);
	}

	@Override
	public ResponseConverter<?, RequestBody>
	requestBodyConverter(Type type, Annotation[] parameterAnnotations,
	                     Annotation[] methodAnnotations, Retrofit retrofit)
	{
		TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new GsonRequestBodyConverter<>(gson, adapter);
	}
}
