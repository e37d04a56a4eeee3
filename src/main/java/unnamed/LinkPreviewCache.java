/*
 * Keeps one shared cache of link previews keyed by string, holding at most 100 entries and
 * evicting the least recently used. Reads and writes lock on the cache, and getInstance creates
 * the instance lazily under the class lock.
 */
package unnamed;

import android.util.LruCache;

public class LinkPreviewCache {
    public static LinkPreviewCache instance = null;
    public final LruCache<String, LinkPreview> cache;

    public LinkPreviewCache(){
        cache = new LruCache<>(100);
    }

    public static synchronized LinkPreviewCache getInstance(){
        if(instance == null){
            instance = new LinkPreviewCache();
        }
        return instance;
    }

    public LinkPreview get(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public void put(String key, LinkPreview value) {
        synchronized (cache) {
            cache.put(key, value);
        }
    }
}
