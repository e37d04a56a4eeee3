/*
 * Opens a content Uri through a ContentResolver as a ParcelFileDescriptor for ContentLoader, which
 * also uses getDataClass for the result type and close to release it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorLoader extends ContentLoader<ParcelFileDescriptor> {
    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override // unnamed.ContentLoader
    public ParcelFileDescriptor openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The Uri is opened read-only ("r") through an asset descriptor. A null result becomes a
        // FileNotFoundException naming the Uri, so callers never receive null.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor.getParcelFileDescriptor();
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    @Override // unnamed.ContentLoader
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override // unnamed.ContentLoader
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }
}
