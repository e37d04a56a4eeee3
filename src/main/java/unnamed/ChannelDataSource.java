/*
 * Provides only follower operations for one channel, forwarding them to a ChannelFollowerRepoImpl
 * built from the given repository and id. Unlike the contributions view model, it neither loads
 * contents nor subscribes to notifications.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.l4b.app.repository.models.ChannelFollowerHolder;

public final class ChannelDataSource extends ViewModel implements ChannelFollowerRepo {
  @NotNull
  public ChannelRepository repository;
  @NotNull
  public String channelId;
  public final ChannelFollowerRepoImpl followerRepo;
  public ChannelDataSource(@NotNull ChannelRepository repositoryImpl,
                           @NotNull String channelId) {
    super();
    followerRepo = new ChannelFollowerRepoImpl(repositoryImpl, channelId);
    this.repository = repositoryImpl;
    this.channelId = channelId;
     // The channel is fetched once at construction, and whatever the call returns is not kept.
     repository.getChannelById(this.channelId);
  }

  @Override
  public void refreshFollowers() {
    followerRepo.refreshFollowers();
  }

  @Override
  @Nullable
  public Object getFollowers(@NotNull kotlin.coroutines.Continuation<? super LiveData<Resource<ChannelFollowerHolder>>> continuation) {
    return followerRepo.getFollowers(continuation);
  }

  @Override
  @NotNull
  public LiveData<Resource<Void>> getFollowersLiveData() {
    return followerRepo.getFollowersLiveData();
  }
}
