/*
 * Keeps one shared LRU cache of ParseContext objects keyed by string id, reached through INSTANCE
 * or getInstance. A null id is ignored when storing and returns null when reading.
 */
package unnamed;

public class MemoryCache {
    public final LruCache<String, ParseContext> cache;
    public static final MemoryCache INSTANCE = new MemoryCache();

    public MemoryCache(){
        this.cache = new LruCache<>(10 * 1024 * 1024);
    }

    public static MemoryCache getInstance(){
        return INSTANCE;
    }
    public ParseContext getCached(String id){
        if(id == null){
            return null;
        }
        return cache.get(id);
    }
    public void putCached(String id, ParseContext context){
        if(id == null){
            return;
        }
        cache.put(id, context);
    }
}
