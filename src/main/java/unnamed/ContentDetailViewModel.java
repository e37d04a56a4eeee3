/*
 * Exposes one content item, chosen by contentUuid, together with the actions on content. Reads go
 * straight to channelRepo. Delete, unfollow, react, task-state updates and action or follower
 * lookups are forwarded to a ContentRepositoryDelegate built from the same channelRepo. Each
 * action takes its own uuid argument and checks its non-null arguments before forwarding, so a
 * null throws here instead of reaching the repository.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailViewModel extends ViewModel implements ChatRepository {

    @NotNull
    public ChannelRepository channelRepo;

    @NotNull
    public WorkspaceRepository workspaceRepo;

    @NotNull
    public String contentUuid;

    @Nullable
    public final String workspaceId;

    /**
     * Built once from the constructor's channelRepo. Reassigning the public channelRepo field
     * later changes getContentView and refreshContent, but not the actions routed through this
     * delegate.
     */
    public final ContentRepositoryDelegate contentRepo;

    public ContentDetailViewModel(
            @NotNull ChannelRepository channelRepo, @NotNull WorkspaceRepository workspaceRepo, @NotNull String contentUuid) {
        contentRepo = (new ContentRepositoryDelegate(channelRepo));
        this.channelRepo = channelRepo;
        this.workspaceRepo = workspaceRepo;
        this.contentUuid = contentUuid;
        new MediatorLiveData<Resource<ContentView>>();
        // Read once, at construction, from the cached workspace uuid; a later change to that cache
        // doesn't show up in getWorkspaceId.
        workspaceId = this.workspaceRepo.getCachedWorkspaceUuid();
    }

    @Nullable
    public final String getWorkspaceId() {
        return workspaceId;
    }

    @NotNull
    public final LiveData<Resource<ContentView>> getContentView() {
        // Uses the contentUuid field, so reassigning that field changes which item later calls
        // return.
        return channelRepo.getContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid) {
        // The uuid argument chooses the item acted on, not the contentUuid field.
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return contentRepo.deleteContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return contentRepo.unfollowContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid, @Nullable ContentActionType type) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return contentRepo.reactToContent(contentUuid, type);
    }

    @Override
    @NotNull
    public LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid, @NotNull String taskUuid, @NotNull TaskState taskState) {
        // The arguments are checked in order; the first null throws and nothing is forwarded.
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        Intrinsics.checkParameterIsNotNull(taskUuid, "taskUuid");
        Intrinsics.checkParameterIsNotNull(taskState, "taskState");
        return contentRepo.updateTaskState(channelUuid, taskUuid, taskState);
    }

    public final void refreshContent() {
        // The content is gone (its detail answered 404), so its cached row is deleted.
        channelRepo.deleteComment(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return contentRepo.getContentAction(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return contentRepo.getContentFollower(contentUuid);
    }
}
