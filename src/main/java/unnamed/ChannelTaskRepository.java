/*
 * Builds a LiveData stream for one task of one channel by plugging four callbacks into
 * NetworkBoundResource5. The task view is observed from the local task table, and a server call
 * for the task uuid is asked for only when no local view exists. A task that comes back is written
 * through the task DAO. The channel uuid is used only when saving, while the task uuid drives both
 * the database query and the server call. All five constructor arguments are required and stored
 * as given.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.view.TaskView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelTaskRepository {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ChannelDatabase db;
    @NotNull
    public ContentApi channelService;
    @NotNull
    public String taskUuid;
    @NotNull
    public String channelUuid;

    public ChannelTaskRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String taskUuid, @NotNull String channelUuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(taskUuid, "taskUuid");
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        this.appExecutors = appExecutors;
        this.db = db;
        this.channelService = channelService;
        this.taskUuid = taskUuid;
        this.channelUuid = channelUuid;
    }

    @NotNull
    public final ContentApi getChannelService() {
        return this.channelService;
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @NotNull
    public final LiveData<Resource<TaskView>> loadTask() {
        // The anonymous resource reads the outer fields through the getters, so each callback sees
        // the repository's current field values when it runs, not copies taken here.
        LiveData<Resource<TaskView>> asLiveData = (new NetworkBoundResource5<TaskView, TaskHolder>(this.appExecutors) {
            @Override
            public void saveCallResult(@NotNull TaskHolder item) {
                // saveTaskBatch takes a list, so the single task from the holder is wrapped in a
                // one-element list; a holder with no task throws a NullPointerException and
                // nothing is saved.
                Intrinsics.checkParameterIsNotNull(item, "holder");
                List<Task> taskToUpdate = new ArrayList<>();
                Task task = item.getTask();
                if (task != null) {
                    taskToUpdate.add(task);
                    ChannelTaskRepository.this.getDb().taskDao().saveTaskBatch(taskToUpdate, true, ChannelTaskRepository.this.getChannelUuid());
                }
                else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            @Override
            public boolean shouldFetch(@Nullable TaskView data) {
                // Returns true only when the database has no view for the task; any stored view,
                // however old, makes this return false.
                return data == null;
            }

            @Override
            @NotNull
            public LiveData<ApiResult<TaskHolder>> createCall() {
                // The task uuid is sent together with the TASK parent type, and the call's result
                // type is a single TaskHolder.
                LiveData<ApiResult<TaskHolder>> $this$run = ChannelTaskRepository.this.getChannelService().getTasksByParent(ChannelTaskRepository.this.getTaskUuid(), ParentObjectType.TASK.getValue());
                Intrinsics.checkExpressionValueIsNotNull($this$run, "channelService.getChanne…entObjectType.TASK.value)");
                return $this$run;
            }

            @Override
            @NotNull
            public LiveData<TaskView> loadFromDb() {
                return ChannelTaskRepository.this.getDb().taskDao().observeTask(ChannelTaskRepository.this.getTaskUuid());
            }
        }).getResult();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : NetworkBoundRes…}\n\n        }.asLiveData()");
        return asLiveData;
    }

    @NotNull
    public final String getTaskUuid() {
        return this.taskUuid;
    }
}
