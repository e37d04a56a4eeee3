/*
 * Wraps one network-only request that removes the follower link for a single channel, then updates
 * the local database to match. The constructor builds a NetworkOnlyResource whose createCall sends
 * the request and whose saveCallResult clears the channel's approved cached content, marks the
 * channel read and sets its member state to NOT_FOLLOWING. Callers create the object once and
 * observe getResult for the request's Resource states.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.CacheNameContent;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelUnsubscriber {
    @NotNull
    public final String channelUuid;
    public NetworkOnlyResource<Void> unsubscribeResource;

    @NotNull
    public final LiveData<Resource<Void>> getResult() {
        // Only exposes the LiveData of the resource built in the constructor; the Kotlin intrinsic
        // throws IllegalStateException if that LiveData is null.
        LiveData<Resource<Void>> asLiveData = this.unsubscribeResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull((Object) asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

    public ChannelUnsubscriber(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String channelUuid) {
        // The Kotlin null checks throw before any field is assigned, so a null argument never
        // leaves a half-built instance.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        this.channelUuid = channelUuid;
        this.unsubscribeResource = new NetworkOnlyResource<Void>(appExecutors) {
            @Override
            public void saveCallResult(@Nullable Void data) {
                db.contentDao().deleteCacheContentByChannelAndName(ChannelUnsubscriber.this.getChannelUuid(), CacheNameContent.APPROVED.getValue());
                db.channelDao().markChannelRead(ChannelUnsubscriber.this.getChannelUuid());
                db.channelDao().updateMemberState(ChannelUnsubscriber.this.getChannelUuid(), ChannelMemberState.NOT_FOLLOWING);
                Logger2.info("Successfully unsubscribe from channel, id=%s", ChannelUnsubscriber.this.getChannelUuid());
            }

            @NotNull
            @Override
            public LiveData<ApiResult<Void>> createCall() {
                LiveData<ApiResult<Void>> call = channelService.deleteChannelFollowers(ChannelUnsubscriber.this.getChannelUuid());
                Intrinsics.checkExpressionValueIsNotNull((Object) call, "channelService.deleteCh\u2026Followers(channelUuid)");
                return call;
            }
        };
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }
}
