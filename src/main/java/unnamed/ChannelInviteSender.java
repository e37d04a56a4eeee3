/*
 * Sends a batch of follower invites for one channel through a network-only resource and hands back
 * that resource's LiveData of the result.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ChannelFollowerInvite;
import com.l4b.app.repository.models.ChannelFollowerInviteResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelInviteSender {

    public NetworkOnlyResource<ChannelFollowerInviteResult> networkBoundResource;

    public ChannelInviteSender(
            @NotNull DiskNetworkMainExecutors appExecutors,
            @NotNull ContentApi channelService,
            @NotNull String channelUuid,
            @NotNull List<ChannelFollowerInvite> channelFollowerInvites
    ) {
        // Each null argument fails here with an exception naming the parameter, before the
        // resource is built.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        Intrinsics.checkParameterIsNotNull(channelFollowerInvites, "channelFollowerInvites");
        networkBoundResource = new InviteSendResource(channelUuid, channelFollowerInvites, channelService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<Resource<ChannelFollowerInviteResult>> asLiveData() {
        LiveData<Resource<ChannelFollowerInviteResult>> result = networkBoundResource.asLiveData();
        // Throws if the resource returns a null LiveData, so callers always get a non-null value.
        Intrinsics.checkExpressionValueIsNotNull(result, "networkBoundResource.asLiveData()");
        return result;
    }
}
