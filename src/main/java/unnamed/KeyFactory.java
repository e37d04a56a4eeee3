/*
 * Builds a Glide ResourceCacheKey, passing every argument to its constructor unchanged and in the
 * same order.
 */
package unnamed;

import java.util.Map;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.ResourceCacheKey;

public class KeyFactory {
    public ResourceCacheKey create(Object obj, Key cacheKey, int i, int i2, Map<Class<?>, Transformation<?>> map, Class<?> cls, Class<?> cls2, Options options2) {
        return new ResourceCacheKey(obj, cacheKey, i, i2, map, cls, cls2, options2);
    }
}
