/*
 * Sets one reaction on one content item. The constructor builds a SetReactionResource for that
 * content uuid and reaction type, and getReactionLiveData exposes that resource's LiveData.
 * Callers create one repository per request and observe the returned stream.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ReactionHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionRepository {

    /**
     * Assigned once in the constructor; being public and non-final, it can be replaced from
     * outside.
     */
    public NetworkOnlyResource<ReactionHolder> resource;

    /**
     * Only type may be null; it is passed through unchecked and becomes the reaction type sent in
     * the request.
     */
    public ReactionRepository(
            @NotNull DiskNetworkMainExecutors appExecutors,
            @NotNull ChannelDatabase db,
            @NotNull ContentApi channelService,
            @NotNull String contentUuid,
            @Nullable ContentActionType type)
    {
        Intrinsics.checkParameterIsNotNull(appExecutors,"appExecutors");
        Intrinsics.checkParameterIsNotNull(db,"db");
        Intrinsics.checkParameterIsNotNull(channelService,"channelService");
        Intrinsics.checkParameterIsNotNull(contentUuid,"contentUuid");
        // appExecutors is passed for both executor parameters.
        resource = new SetReactionResource(db,contentUuid,type,channelService,appExecutors,appExecutors);
    }

    @NotNull
    public final LiveData<Resource<ReactionHolder>> getReactionLiveData() {
        // Each call asks the resource for its LiveData; the following check throws if that is null
        // instead of returning null to callers.
        LiveData<Resource<ReactionHolder>> liveData = resource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(liveData,"networkBoundResource.asLiveData()");
        return liveData;
    }
}
