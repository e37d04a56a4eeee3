/*
 * Sends one update of a channel follower's role, state and state reason to ContentApi and stores
 * the follower that comes back. The constructor wraps that request in a NetworkOnlyResource. Its
 * createCall builds a ChannelFollowerHolder from the constructor arguments, and its saveCallResult
 * writes the returned follower through the channel follower DAO for the given channel. asLiveData
 * exposes that resource's progress and result to the caller.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.ChannelFollowerHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelFollowerResource {
    /**
     * The single request this object represents; its callbacks capture the constructor arguments.
     */
    public NetworkOnlyResource<ChannelFollowerHolder> networkResource;

    public ChannelFollowerResource(@NotNull AppExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String channelFollowerUuid, @Nullable ChannelFollowerRole role, @Nullable ChannelMemberState state, @Nullable String stateReason, @Nullable String channelUuid) {
        // Only these four arguments are checked; role, state, stateReason and channelUuid may be
        // null and are passed on as they are.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(channelFollowerUuid, "channelFollowerUuid");
        this.networkResource = new NetworkOnlyResource<ChannelFollowerHolder>(appExecutors) {
            @Override
            @NotNull
            public LiveData<ApiResult<ChannelFollowerHolder>> createCall() {
                // A fresh follower carrying only the UUID and the three values to change is sent;
                // its other fields stay as a new ChannelFollower has them.
                ChannelFollower channelFollower = new ChannelFollower();
                channelFollower.setUuid(channelFollowerUuid);
                channelFollower.setRole(role);
                channelFollower.setChannelFollowerState(state);
                channelFollower.setChannelFollowerStateReason(stateReason);
                ChannelFollowerHolder channelFollowerHolder = new ChannelFollowerHolder();
                channelFollowerHolder.setChannelFollower(channelFollower);
                // The UUID goes both in the call's first argument and inside the holder's
                // follower.
                LiveData<ApiResult<ChannelFollowerHolder>> updateChannelFollowerByUuid = channelService.updateChannelFollowerByUuid(channelFollowerUuid, channelFollowerHolder);
                Intrinsics.checkExpressionValueIsNotNull(updateChannelFollowerByUuid, "channelService.updateCha…nnelFollowerUuid, holder)");
                return updateChannelFollowerByUuid;
            }

            @Override
            public void saveCallResult(@Nullable ChannelFollowerHolder channelFollowerHolder) {
                // The message is logged before the holder is checked, so it appears even when the
                // result is null.
                Logger2.info("Successfully updated content state", new Object[0]);
                ChannelFollower channelFollower;
                if (channelFollowerHolder != null) {
                    channelFollower = channelFollowerHolder.getChannelFollower();
                } else {
                    channelFollower = null;
                }
                // A null holder, or a holder without a follower, saves nothing; otherwise the
                // follower is saved under channelUuid, which may itself be null.
                if (channelFollower != null) {
                    db.channelFollowerDao().saveChannelFollower(channelFollower, channelUuid);
                }
            }
        };
    }

    @NotNull
    public final LiveData<Resource<ChannelFollowerHolder>> asLiveData() {
        LiveData<Resource<ChannelFollowerHolder>> asLiveData = this.networkResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
