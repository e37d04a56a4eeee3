package unnamed;

import java.util.Map;

public class KeyFactory {
    /**
     * Builds a new ResourceKey on every call, passing the arguments through in order.
     */
    public ResourceKey create(Object obj, CacheKey cacheKey, int i, int i2, Map<Class<?>, ay<?>> map, Class<?> cls, Class<?> cls2, Options2 options2) {
        return new ResourceKey(obj, cacheKey, i, i2, map, cls, cls2, options2);
    }
}
