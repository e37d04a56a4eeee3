package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * @param <K> key type
 * @param <V> value type
 *
 *      <p>Keeps a hash index from each key to its entry in the underlying map.</p>
 *
 *      <p><i>Note:</i> This implementation is NOT synchronized.</p>
 */
public class CacheIndexMap<K,V> extends s3<K,V> {

    /**
     *      K - key, s3.c<K, V> - found list entry
     */

        public HashMap<K,s3.c<K,V>> index;

        public CacheIndexMap() {
            index = new HashMap<K,s3.c<K,V>>();
        }

        @Override
        public s3.c<K,V> a(K key) {
            // Lookups go through the index alone.
            return index.get(key);
        }

        /**
         * Put-if-absent: an existing key keeps its value, which is returned; a new key is inserted
         * and null returned.
         */
        @Override
        public V b(K key, V value) {
            s3.c<K, V> node = a(key);
            if (node != null) {
                return node.f;
            }
            //  NOTE the index is only updated for newly created entries
            index.put(key, a(key, value));
            return null;
        }

        public Map.Entry<K,V> getEntry(K key) {
            // Null when the key is absent.
            if (contains(key)) {
                return index.get(key).h;
            }
            return null;
        }

        public boolean contains(K key) {
            return index.containsKey(key);
        }

        @Override
        public V remove(K key) {
            // Removes from both maps so the index never holds a key the base map has dropped.
            V val = super.remove(key);
            index.remove(key);
            return val;
        }

}
