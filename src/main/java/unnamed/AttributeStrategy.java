/*
 * Stores reusable bitmaps grouped by exact width, height and config, so a lookup matches only when
 * all three agree. put and get take a Key from keyPool, fill it with the dimensions and use it on
 * the grouped map; removeLast leaves eviction order to the map. describe builds the readable
 * strings used by getKey, getKeyOf and the Key's toString.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Pools bitmaps keyed by their width, height and {@link android.graphics.Bitmap.Config}.
 */
public class AttributeStrategy implements BitmapPoolStrategy {
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<Key, Bitmap>();

    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String describeBitmap(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public void put(Bitmap bitmap) {
        // The key is taken from the pool instead of being newly built; with equal fields it
        // matches any key already in the map.
        final Key key = keyPool.getSized(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedMap.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        final Key key = keyPool.getSized(width, height, config);
        // Example: a stored 100x50 ARGB_8888 bitmap matches only a 100x50 ARGB_8888 request;
        // 100x60 forms a different key.
        return groupedMap.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return groupedMap.removeLast();
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public String getKeyOf(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedMap;
    }

    public static class KeyPool extends BaseKeyPool<Key> {

        @Override
        public Key create() {
            return new Key(this);
        }

        public Key getSized(int width, int height, Bitmap.Config config) {
            // set overwrites all three fields, so whatever Key get supplies ends up holding
            // exactly the requested values.
            final Key result = get();
            result.set(width, height, config);
            return result;
        }
    }

    public static class Key implements Poolable {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public void offer() {
            // Hands this key back to the pool that created it.
            pool.offer(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                // Bitmap.Config is an enum, so == compares constants, and two null configs count
                // as equal.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = width;
            result = 31 * result + height;
            // A null config contributes 0, in line with equals treating two null configs as equal.
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return describe(width, height, config);
        }
    }
}
