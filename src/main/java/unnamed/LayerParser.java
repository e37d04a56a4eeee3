/*
 * Parses a layer model from JSON by handing the reader to KeyframeParser together with the density
 * scale and ShapeModifiers.FACTORY.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class LayerParser {
	
	public static LayerModel parse(JsonReader reader, ParseContext context) throws IOException {
		// peek does not consume the token, so parseKeyframe still reads it; the flag only says
		// whether an object comes next.
		final boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
		return new LayerModel(
			context,
			KeyframeParser.parseKeyframe(
				reader,
				context,
				PathUtils.getDensityScale(),
				
				ShapeModifiers.FACTORY, 
				
                isObject
            )
		);
	}
}
