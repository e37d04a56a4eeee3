/*
 * Declares the chat content operations a caller can run: read a content item's follower and action
 * data, unfollow, react, delete, and change a task's state within a channel. Content is addressed
 * by UUID strings that must not be null; the reaction type is the one argument allowed to be null.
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

/**
 * Each operation returns LiveData wrapping a Resource, so callers observe the outcome. Operations
 * with no payload use Void.
 */
public interface ChatRepository {
    @NotNull
    LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid);

    @NotNull
    LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid);

    @NotNull
    LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid);

    @NotNull
    LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid, @Nullable ContentActionType contentActionType);

    @NotNull
    LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid);

    /**
     * Unlike the content operations, this one needs both a channel UUID and a task UUID.
     */
    @NotNull
    LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid, @NotNull String taskUuid, @NotNull TaskState taskState);
}
