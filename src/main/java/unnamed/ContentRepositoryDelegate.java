/*
 * Implements ChatRepository by forwarding every call, with its arguments unchanged, to the
 * ChannelRepository given at construction. Each method returns that call's LiveData as is. It
 * holds no state besides that repository, so any caching or threading comes from
 * ChannelRepository.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentRepositoryDelegate implements ChatRepository {

    /**
     * Public and final: set once in the constructor and readable by callers.
     */
    public final ChannelRepository repositoryImpl;

    public ContentRepositoryDelegate(@NotNull ChannelRepository repositoryImpl) {
        this.repositoryImpl = repositoryImpl;
    }

    @NotNull
    @Override
    public LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid) {
        return repositoryImpl.deleteContent(contentUuid);
    }

    @NotNull
    @Override
    public LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid, @Nullable ContentActionType type) {
        // Forwards to getReaction; type is nullable and passed through without a check.
        return repositoryImpl.getReaction(contentUuid, type);
    }

    @NotNull
    @Override
    public LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid, @NotNull String taskUuid, @NotNull TaskState taskState) {
        // All three arguments go through in the same order.
        return repositoryImpl.updateTaskState(channelUuid, taskUuid, taskState);
    }

    @NotNull
    @Override
    public LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid) {
        // getChannelDetail runs UnfollowContentResource: the content's follower is deleted on the
        // server and the content marked not followed.
        return repositoryImpl.getChannelDetail(contentUuid);
    }

    @NotNull
    @Override
    public LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid) {
        // Forwards to getContentActions, the plural form, with the same uuid.
        return repositoryImpl.getContentActions(contentUuid);
    }

    @NotNull
    @Override
    public LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid) {
        // Forwards to getContentFollowers; the result wraps a ContentFollowerHolder in a Resource.
        return repositoryImpl.getContentFollowers(contentUuid);
    }
}
