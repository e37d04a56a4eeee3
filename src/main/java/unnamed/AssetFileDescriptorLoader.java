/*
 * Opens an asset as a ParcelFileDescriptor for the AssetFetcher base, which supplies the asset
 * manager and path, and closes that descriptor when done.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Fetches a {@link ParcelFileDescriptor} for a file in the asset directory.
 */
public class AssetFileDescriptorLoader extends AssetFetcher<ParcelFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor open(AssetManager assetManager, String path) throws IOException {
        // openFd only works for assets stored uncompressed in the package and throws an
        // IOException otherwise.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }
}
