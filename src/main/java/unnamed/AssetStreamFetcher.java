/*
 * Specializes AssetFetcher for assets read as an InputStream, opened through AssetManager and
 * reported by getDataClass as InputStream.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String name) {
        super(assetManager, name);
    }

    @Override
    public InputStream open(AssetManager assetManager, String filepath) throws IOException {
        // A path that cannot be opened makes AssetManager.open throw IOException.
        return assetManager.open(filepath);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream data) throws IOException {
        // Pass the stream open returned.
        data.close();
    }
}
