/*
 * Every lookup returns null and every write is dropped without calling the writer, so reads always
 * miss.
 */
package unnamed;

import java.io.File;

// Cache that keeps no files.
public class NullFileCache implements j00 {
    @Override
    public void clear() {
    }

    @Override
    public File a(CacheKey cacheKey) {
        return null;
    }

    @Override
    public void a(CacheKey cacheKey, j00.b writer) {
    }
}
