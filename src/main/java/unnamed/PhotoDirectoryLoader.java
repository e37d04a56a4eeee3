/*
 * Loads MediaStore image or video rows on a background thread and groups them into one
 * PhotoDirectory per bucket. The list is handed to an optional callback on the main thread.
 * doInBackground builds the query from args, runs it newest _id first, and passes the cursor to
 * parseCursor, which merges rows into directories; onPostExecute delivers the result. PickerConfig
 * decides whether GIF files are kept.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;

import droidninja.filepicker.models.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PhotoDirectoryLoader extends AsyncTask<Void, Void, List<PhotoDirectory>> {
    public final Bundle args;
    public final LoadCallback<PhotoDirectory> callback;

    @NotNull
    public final ContentResolver resolver;

    public PhotoDirectoryLoader(@NotNull ContentResolver contentResolver, @NotNull Bundle bundle, @Nullable LoadCallback<PhotoDirectory> loadCallback) {
        this.resolver = contentResolver;
        this.args = bundle;
        this.callback = loadCallback;
    }

    /**
     * Each row is matched to an existing directory through contains and indexOf, which rely on
     * PhotoDirectory equality for an object holding only bucket id and name. The search is linear
     * for every row.
     */
    public final List<PhotoDirectory> parseCursor(Cursor cursor) {
        ArrayList<PhotoDirectory> arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            int i = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            String string2 = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
            String string3 = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            String string4 = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            int i2 = cursor.getInt(cursor.getColumnIndexOrThrow("media_type"));
            PhotoDirectory photoDirectory = new PhotoDirectory();
            photoDirectory.setBucketId(string2);
            photoDirectory.setName(string3);
            if (arrayList.contains(photoDirectory)) {
                // For a known bucket, a row is added when its path is null, when the path does not
                // end in gif (case-insensitively), or when GIFs are enabled. For example, "A.GIF"
                // is skipped when GIFs are disabled.
                if (path == null || !StringsKt.endsWith(path.toLowerCase(), "gif", false) || PickerConfig.INSTANCE.isGifEnabled()) {
                    arrayList.get(arrayList.indexOf(photoDirectory)).addPhoto(i, string4, path, i2);
                }
            } else {
                if (path != null) {
                    String lowerCase = path.toLowerCase();
                    // GIF files are only added when the picker allows them
                    if (!StringsKt.endsWith(lowerCase, "gif", false) || PickerConfig.INSTANCE.isGifEnabled()) {
                        photoDirectory.addPhoto(i, string4, path, i2);
                    }
                } else {
                    photoDirectory.addPhoto(i, string4, path, i2);
                }
                // date_added is read only from the first row seen for a bucket, which under the
                // _id DESC order is its highest _id. The directory is stored even if that first
                // file was skipped as a GIF.
                photoDirectory.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow("date_added")));
                arrayList.add(photoDirectory);
            }
        }
        return arrayList;
    }

    @Override // android.os.AsyncTask
    @NotNull
    public List<PhotoDirectory> doInBackground(@NotNull Void... voidArr) {
        String str;
        String str2;
        String[] selectionArgs = null;
        String selection = this.args.getString("EXTRA_BUCKET_ID", null);
        int i = this.args.getInt("EXTRA_FILE_TYPE", 1);
        Uri fileUri = MediaStore.Files.getContentUri("external");
        // Only 3 selects videos. Any other value, including the default 1 used when the key is
        // missing, selects images.
        if (i == 3) {
            str = "media_type=3";
        } else {
            str = "media_type=1";
        }
        String str3 = str;
        if (selection != null) {
            str2 = str3 + " AND bucket_id=?";
            // The bucket id is bound as a selection argument rather than concatenated into the
            // SQL.
            selectionArgs = new String[]{selection};
        } else {
            str2 = str3;
        }
        ContentResolver contentResolver = this.resolver;
        Cursor query = contentResolver.query(fileUri, null, str2, selectionArgs, "_id DESC");
        if (query != null) {
            List<PhotoDirectory> list = parseCursor(query);
            query.close();
            return list;
        }
        // A null cursor yields an empty list, so the callback still receives a list.
        return new ArrayList<>();
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(@Nullable List<PhotoDirectory> data) {
        super.onPostExecute(data);
        if (data != null) {
            LoadCallback<PhotoDirectory> loadCallback = this.callback;
            if (loadCallback != null) {
                loadCallback.onLoadFinished(data);
            }
        }
    }
}
