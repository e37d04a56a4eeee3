/*
 * View model for one channel and task, keyed by the uuids given at construction. The channel and
 * content LiveData come from ChannelRepository once, in the constructor, so the getters hand back
 * the same objects on every call. Content actions such as delete, react, follow and task-state
 * changes are forwarded unchanged to a ContentRepositoryDelegate built on that same repository.
 * Workspace data comes from WorkspaceRepository: the uuid is read from its cache once, while the
 * detail view is requested anew on each call.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ChannelDetailViewModel extends ViewModel implements ChatRepository {
    /**
     * Does the ChatRepository work; every overridden action method forwards to it.
     */
    public final ContentRepositoryDelegate contentActions;
    @NotNull
    public ChannelRepository channelRepo;
    @NotNull
    public WorkspaceRepository workspaceRepo;
    @NotNull
    public String taskUuid;
    @NotNull
    public String channelUuid;
    @NotNull
    public LiveData<Resource<Channel>> channel;
    @NotNull
    public LiveData<ContentView> content;
    /**
     * Captured at construction, so later changes to the cached workspace are not seen here.
     */
    @Nullable
    public final String workspaceUuid;

    public ChannelDetailViewModel(@NotNull ChannelRepository channelRepo, @NotNull AccountRepository sessionRepo, @NotNull WorkspaceRepository workspaceRepo, @NotNull String taskUuid, @NotNull String channelUuid) {
        super();
        this.contentActions = new ContentRepositoryDelegate(channelRepo);
        this.channelRepo = channelRepo;
        this.workspaceRepo = workspaceRepo;
        this.taskUuid = taskUuid;
        this.channelUuid = channelUuid;
        this.channel = this.channelRepo.getChannelById(channelUuid);
        this.content = new MutableLiveData<ContentView>();
        this.workspaceUuid = this.workspaceRepo.getCachedWorkspaceUuid();
        // Replaces the empty placeholder assigned just above, so getContent returns the
        // repository's view for this channel and task.
        this.content = this.channelRepo.getContentView(channelUuid, this.taskUuid);
    }

    @NotNull
    public final LiveData<Resource<Channel>> getChannel() {
        return this.channel;
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid) {
        // Returns the delegate's LiveData directly; this class keeps no reference to it.
        return this.contentActions.deleteContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid, @Nullable ContentActionType reaction) {
        return this.contentActions.reactToContent(contentUuid, reaction);
    }

    @Override
    @NotNull
    public LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid, @NotNull String taskUuid, @NotNull TaskState taskState) {
        return this.contentActions.updateTaskState(channelUuid, taskUuid, taskState);
    }

    @NotNull
    public final LiveData<ContentView> getContent() {
        return this.content;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceDetailView>> getWorkspaceDetail() {
        // Asks the repository on each call instead of keeping the result in a field.
        return this.workspaceRepo.getCurrentWorkspaceDetailView();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid) {
        return this.contentActions.unfollowContent(contentUuid);
    }

    @Nullable
    public final String getWorkspaceUuid() {
        return this.workspaceUuid;
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid) {
        return this.contentActions.getContentAction(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid) {
        return this.contentActions.getContentFollower(contentUuid);
    }
}
