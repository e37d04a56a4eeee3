package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ChannelFollowerHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

/**
 * Bound to one channel id at construction. Every method forwards that id to the repository.
 */
public final class ChannelFollowerRepoImpl implements ChannelFollowerRepo {
    public final ChannelRepository repositoryImpl;
    public final String channelId;

    public ChannelFollowerRepoImpl(@NotNull ChannelRepository repositoryImpl, @NotNull String channelId) {
        this.repositoryImpl = repositoryImpl;
        this.channelId = channelId;
    }

    @Nullable
    public Object getFollowers(@NotNull Continuation<? super LiveData<Resource<ChannelFollowerHolder>>> continuation) {
        return repositoryImpl.followChannel(channelId, continuation);
    }

    /**
     * Only marks the channel as read (stopPolling clears its badgeCount). This method starts no
     * fetch itself.
     */
    public void refreshFollowers() {
        repositoryImpl.stopPolling(channelId);
    }

    @NotNull
    public LiveData<Resource<Void>> getFollowersLiveData() {
        // Leaves the channel (DELETE channel_followers.json?channel_uuid): deleteChannelFollower
        // takes a follower's uuid, not the channel's.
        return repositoryImpl.leaveChannel(channelId);
    }
}
