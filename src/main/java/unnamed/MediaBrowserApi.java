/*
 * Bridges the platform MediaBrowserService item request to an ItemLoader. createImpl builds a
 * MediaBrowserImpl adaptor around the context and loader. onLoadItem passes each requested item id
 * to the loader, with the platform result wrapped in a ResultWrapper.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import androidx.media.MediaBrowserServiceCompatApi21;

public class MediaBrowserApi {

    public static Object createImpl(Context context, ItemLoader callback) {
        return new MediaBrowserImpl(context, callback);
    }

    public static class MediaBrowserImpl extends MediaBrowserServiceCompatApi21.ServiceAdaptor {

        public MediaBrowserImpl(Context context, ItemLoader callback) {
            super(context, callback);
        }

        @Override
        public void onLoadItem(String itemId, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
            ((ItemLoader) serviceProxy).loadItem(itemId, new MediaBrowserServiceCompatApi21.ResultWrapper<Parcel>(result));
        }
    }

    /**
     * A callback that loads one item by its id and answers through the Parcel-typed result
     * wrapper.
     */
    public interface ItemLoader extends MediaBrowserServiceCompatApi21.ServiceProxy {
        void loadItem(String itemId, MediaBrowserServiceCompatApi21.ResultWrapper<Parcel> cb);
    }
}
