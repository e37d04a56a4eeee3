/*
 * Looks up a display name through the content resolver, reduces it to a bare file name, then
 * streams the content into the cache's shared directory; any IO failure yields null instead of an
 * exception.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies what a shared address holds into a file of the app's cache, under the name the sharing
 * app gives it (or the address's last segment), so it can be attached to a message.
 */
public final class UriFileCopier {
    private UriFileCopier() {
    }

    public static File copy(Context context, Uri uri) {
        String name = null;
        // A failing query is only logged, so the name then falls back as if the provider had given
        // none.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Logger2.error(e);
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "shared";
        }
        // Keeps only the last path element, e.g. "a/b.txt" becomes "b.txt", so the file stays
        // inside the shared directory.
        name = new File(name).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "shared";
        }
        File dir = new File(context.getCacheDir(), "shared");
        dir.mkdirs();
        // An existing file with the same name in that directory is overwritten by the copy.
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger2.error(e);
            // Removes the partly written file before null is returned.
            file.delete();
            return null;
        }
        return file;
    }
}
