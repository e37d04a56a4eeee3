/*
 * Wires up a PostContentActionResource for one content item and exposes its result as LiveData.
 * The constructor creates the resource, so postContentAction can be called right after
 * construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ContentActionHolder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContentActionPoster {

    public NetworkOnlyResource<ContentActionHolder> resource;

    @NotNull
    public final LiveData<Resource<ContentActionHolder>> postContentAction() {
        // Throws if asLiveData() gives null, which keeps the @NotNull return type true.
        LiveData<Resource<ContentActionHolder>> it = resource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(it, "networkBoundResource.asLiveData()");
        return it;
    }

    public ContentActionPoster(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");

        // The same executor set is passed for both executor parameters.
        this.resource = new PostContentActionResource(db, contentUuid, channelService, appExecutors, appExecutors);
    }
}
