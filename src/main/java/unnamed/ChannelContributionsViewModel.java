/*
 * Forwards each repository call to one of three helpers built from the same ChannelRepository and
 * channel id. Content actions go to ContentRepositoryDelegate, channel contents to
 * ChannelDataRepository, and followers to ChannelFollowerRepoImpl. The constructor fetches the
 * channel, asks for its contents and subscribes to channel notifications, and onCleared removes
 * that subscription. Results come back as LiveData of Resource, so callers observe values rather
 * than receive them.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.NotificationSubscriptionObjectType;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.ChannelFollowerHolder;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.ViewModel;

public final class ChannelContributionsViewModel extends ViewModel implements
    ChannelFollowerRepo, ChatRepository, ValueMarker<ContentView> {
  @NotNull
  public ChannelRepository repository;
  @NotNull
  public String channelId;

  public final ContentRepositoryDelegate contentRepository;

  public final ChannelDataRepository channelRepository;

  public final ChannelFollowerRepoImpl followerRepo;

  public ChannelContributionsViewModel(@NotNull ChannelRepository repositoryImpl,
                                  @NotNull String channelId) {
    super();
    // All three helpers must exist before getContents runs below, because it reads
    // channelRepository.
    followerRepo = new ChannelFollowerRepoImpl(repositoryImpl, channelId);
    contentRepository = new ContentRepositoryDelegate(repositoryImpl);
    channelRepository = new ChannelDataRepository(repositoryImpl, channelId);
    this.repository = repositoryImpl;
    this.channelId = channelId;
    // Nothing returned by this call or by getContents is stored here. Both are called only for
    // their effect on the repositories.
    repository.getChannelById(this.channelId);
    getContents();
    // onCleared unsubscribes with the channelId field as it is at that time, so it must still hold
    // the id subscribed here.
    repository.subscribe(NotificationSubscriptionObjectType.CHANNEL, this.channelId);
  }

  @NotNull
  @Override
  public LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid,
                                                            @Nullable ContentActionType type) {
    return contentRepository.reactToContent(contentUuid, type);
  }

  public void refresh() {
    channelRepository.refresh();
  }

  @NotNull
  @Override
  public LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid) {
    return contentRepository.getContentAction(contentUuid);
  }

  @NotNull
  @Override
  public LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid) {
    return contentRepository.getContentFollower(contentUuid);
  }

  @NotNull
  @Override
  public LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid) {
    return contentRepository.unfollowContent(contentUuid);
  }

  @NotNull
  @Override
  public LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid) {
    return  contentRepository.deleteContent(contentUuid);
  }

  @NotNull
  @Override
  public LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid,
                                                        @NotNull String taskUuid, @NotNull TaskState taskState) {

    // channelUuid is forwarded exactly as given. It is not checked against this view model's
    // channelId.
    return contentRepository.updateTaskState(channelUuid, taskUuid, taskState);
  }

  public void reload() {
    channelRepository.reload();
  }

  @NotNull
  public LiveData<Resource<List<ContentView>>> getContents() {
    return channelRepository.getContents();
  }

  @Override
  public void refreshFollowers() {
    followerRepo.refreshFollowers();
  }

  /**
   * This is a Kotlin suspend function called from Java. The return value is either the result or
   * the coroutine-suspended marker, which is why the type is Object.
   */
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

  @Override
  public void onCleared() {
    // This unsubscribe runs before super.onCleared and balances the subscribe made in the
    // constructor.
    repository.unsubscribe(NotificationSubscriptionObjectType.CHANNEL, channelId);
    super.onCleared();
  }
}
