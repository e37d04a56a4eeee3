/*
 * Network-only resource for unfollowing one piece of content. createCall issues the
 * deleteContentFollowers request for contentUuid. saveCallResult records in the local content
 * table that the item is no longer followed.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UnfollowResource extends NetworkOnlyResource<Void> {
    public final ChannelDatabase db;
    public final String contentUuid;
    public final ContentApi channelService;

    public UnfollowResource(ChannelDatabase db, String contentUuid, ContentApi contentApi, DiskNetworkMainExecutors diskNetworkMainExecutors, DiskNetworkMainExecutors diskNetworkMainExecutors2) {
        super(diskNetworkMainExecutors2);
        this.db = db;
        this.contentUuid = contentUuid;
        this.channelService = contentApi;
    }

    @Override
    public void saveCallResult(@Nullable Void voidR) {
        this.db.contentDao().setFollowing(this.contentUuid, false);
    }

    @Override
    @NotNull
    public LiveData<ApiResult<Void>> createCall() {
        LiveData<ApiResult<Void>> data = this.channelService.deleteContentFollowers(this.contentUuid);
        Intrinsics.checkExpressionValueIsNotNull(data, "channelService.deleteContentFollowers(contentUuid)");
        return data;
    }
}
