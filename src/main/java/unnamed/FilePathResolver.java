package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a picked document's Uri into a file path the app can read, and names file extensions and
 * their MIME types. Content the app cannot read as a file (a content:// Uri) is copied into its
 * cache folder under the document's display name.
 */
public final class FilePathResolver {

    /** MIME types of extensions Android's MimeTypeMap may not know. */
    public static final Map<String, String> MIME_TYPES_MAP = new HashMap<>();

    static {
        MIME_TYPES_MAP.put("vcf", "text/x-vcard");
        MIME_TYPES_MAP.put("m4a", "audio/mp4");
        MIME_TYPES_MAP.put("heic", "image/heic");
        MIME_TYPES_MAP.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES_MAP.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES_MAP.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    }

    private FilePathResolver() {
    }

    /** The file path of uri, or null when it cannot be read. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = displayName(resolver, uri);
        File dir = new File(context.getCacheDir(), "documents");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File copy = new File(dir, name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Logger2.error(e);
            return null;
        }
        return copy.getAbsolutePath();
    }

    /** Same as getPath. */
    public static String resolve(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /** The extension of a file name with its dot (".pdf"), or "" when it has none. */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        return dot > slash ? fileName.substring(dot) : "";
    }

    /** The extension of a path without its dot ("pdf"), or "" when it has none. */
    public static String getFileExtension(String path) {
        return getExtension(path).replace(".", "");
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0) != null ? new File(cursor.getString(0)).getName() : null;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "document";
        }
        return name;
    }
}
