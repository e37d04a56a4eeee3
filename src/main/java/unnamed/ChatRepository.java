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
 * Each operation returns LiveData wrapping a Resource3, so callers observe the outcome. Operations
 * with no payload use Void.
 */
public interface ChatRepository {
    @NotNull
    LiveData<Resource3<ContentFollowerHolder>> getContentFollower(@NotNull String str);

    @NotNull
    LiveData<Resource3<ContentActionHolder>> getContentAction(@NotNull String str);

    @NotNull
    LiveData<Resource3<Void>> unfollowContent(@NotNull String str);

    /**
     * Only the reaction type may be null. The content id must not be.
     */
    @NotNull
    LiveData<Resource3<ReactionHolder>> reactToContent(@NotNull String str, @Nullable ContentActionType contentActionType);

    @NotNull
    LiveData<Resource3<Void>> deleteContent(@NotNull String str);

    @NotNull
    LiveData<Resource3<TaskHolder>> updateTaskState(@NotNull String str, @NotNull String str2, @NotNull TaskState taskState);
}
