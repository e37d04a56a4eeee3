package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ChannelFollowerHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * One channel's following, as ChannelFollowerRepoImpl serves it for a channel id: the user's
 * follower record (a suspend call), a reload of it, and the follower removal's result.
 */
public interface ChannelFollowerRepo {
    @Nullable
    Object getFollowers(@NotNull Continuation<? super LiveData<Resource<ChannelFollowerHolder>>> continuation);

    void refreshFollowers();

    @NotNull
    LiveData<Resource<Void>> getFollowersLiveData();
}
