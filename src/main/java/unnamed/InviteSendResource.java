/*
 * Network-only resource that posts a channel's follower invites in one request. createCall builds
 * the post from the stored channel uuid and invite list and returns the API's LiveData;
 * saveCallResult keeps nothing locally and only logs.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ChannelFollowerInvitePost;
import com.l4b.app.repository.models.ChannelFollowerInviteResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InviteSendResource extends NetworkOnlyResource<ChannelFollowerInviteResult> {

    public final String channelUuid;
    /**
     * Raw list of invites, passed as is into the post's user list.
     */
    public final List channelFollowerInvites;
    public final ContentApi channelService;

    public InviteSendResource(String channelUuid, List channelFollowerInvites, ContentApi channelService, DiskNetworkMainExecutors executors, DiskNetworkMainExecutors appExecutors) {
        super(appExecutors);
        this.channelUuid = channelUuid;
        this.channelFollowerInvites = channelFollowerInvites;
        this.channelService = channelService;
    }

    @Override
    public void saveCallResult(@Nullable ChannelFollowerInviteResult item) {
        Logger2.log("Successfully posted invites");
    }

    @NotNull
    @Override
    public LiveData<ApiResult<ChannelFollowerInviteResult>> createCall() {
        // A new post object is built on every createCall, filled from the fields set in the
        // constructor.
        ChannelFollowerInvitePost post = new ChannelFollowerInvitePost();
        post.setChannelUuid(channelUuid);
        post.setUsers(channelFollowerInvites);
        LiveData<ApiResult<ChannelFollowerInviteResult>> result = channelService.inviteChannelFollowers(post);
        // Throws if the API returns a null LiveData rather than passing it on.
        Intrinsics.checkExpressionValueIsNotNull(result, "channelService.inviteChannelFollowers(post)");
        return result;
    }
}
