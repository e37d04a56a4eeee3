/*
 * Adapts the platform MediaBrowserService child-loading callback to a loader that answers with
 * Parcels. ServiceAdapter receives onLoadChildren, fixes the class loader of the options bundle,
 * and hands the parent id, the Result wrapped in ResultWrapper, and the options to the
 * ChildrenLoader. The loader answers through sendResultWithFlags, which writes the flags into the
 * Result's hidden mFlags field by reflection and then sends the Parcels converted to MediaItems.
 * The static block looks up that field once, at class load.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import androidx.media.MediaBrowserServiceCompatApi26;

public class MediaServiceApi26 {

    // Hidden flags field of MediaBrowserService.Result, set via reflection.
    public static Field mFlagsField;

    public interface ChildrenLoader extends MediaBrowserServiceCompatApi26.ItemLoader {
        void loadChildren(String itemId, ResultWrapper
                children, Bundle options);
    }

    public static class ResultWrapper {

        public MediaBrowserService.Result result;

        public ResultWrapper(MediaBrowserService.Result result) {
            this.result = result;
        }

        public List<MediaBrowser.MediaItem> toMediaItems(List<Parcel> items) {
            // A null list passes through as null to sendResult.
            if (items == null) {
                return null;
            }

            List<MediaBrowser.MediaItem> mediaItems = new ArrayList<>();

            for (Parcel item : items) {
                // Rewinds each Parcel so the MediaItem is read from its start, then recycles it,
                // so the caller's Parcels must not be reused afterwards.
                item.setDataPosition(0);
                mediaItems.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(item));
                item.recycle();
            }

            return mediaItems;
        }

        public void sendResultWithFlags(List<Parcel> items, int flags) {
            try {
                mFlagsField.setInt(this.result, flags);
            } catch (IllegalAccessException ex) {
                Log.w("MBSCompatApi26", ex);
            }
            // The items are still sent after an IllegalAccessException has been logged.
            this.result.sendResult(toMediaItems(items));
        }

    }

    public static class ServiceAdapter extends MediaBrowserServiceCompatApi26.MediaBrowserImpl {

        public ServiceAdapter(Context context, ChildrenLoader childrenLoader) {
            super(context, childrenLoader);
        }

        @Override
        public void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
            MediaSessionCompat.ensureClassLoader(options);
            ChildrenLoader loader = (ChildrenLoader) callback;
            loader.loadChildren(parentId, new ResultWrapper(result), options);
        }
    }

    static {
        try {
            mFlagsField = MediaBrowserService.Result.class
                    .getDeclaredField("mFlags");
            mFlagsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.w("MBSCompatApi26", e);
        }
    }

    public static Object create(Context context, ChildrenLoader loader) {
        return new ServiceAdapter(context, loader);
    }
}
