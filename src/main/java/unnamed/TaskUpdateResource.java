/*
 * Network-only resource that sends a new state for one task and stores the server's reply.
 * createCall builds a request body carrying only the target state and sends it for taskUuid.
 * saveCallResult saves the returned task under channelUuid. All inputs are captured in final
 * fields at construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.TaskPost;
import com.l4b.app.repository.models.TaskPostHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TaskUpdateResource extends NetworkOnlyResource<TaskHolder> {
    @Override
    public void saveCallResult(@Nullable TaskHolder data) {
        // A null response or a response without a task is ignored, so nothing is written to the
        // database.
        Task tsk = data != null ? data.getTask() : null;
        if (tsk != null) {
            this.database.taskDao().saveTaskForChannel(tsk, this.channelUuid);
        }

    }

    @NotNull
    @Override
    public LiveData<ApiResult<TaskHolder>> createCall() {
        // Only the state is set on the posted task; every other TaskPost field keeps its default.
        TaskPostHolder post = new TaskPostHolder();
        TaskPost tp = new TaskPost();
        tp.setTaskState(this.taskState);
        post.setTask(tp);
        LiveData livedata = this.channelService.updateTask(post, this.taskUuid);
        Intrinsics.checkExpressionValueIsNotNull(livedata, "channelService.updateTask(post, taskUuid)");
        return livedata;
    }

    public final ChannelDatabase database;
    public final String channelUuid;
    public final TaskState taskState;
    public final ContentApi channelService;
    public final String taskUuid;

    public TaskUpdateResource(ChannelDatabase database, String channelUuid, TaskState taskState, ContentApi channelService, String taskUuid, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executors) {
        // Only the last executor parameter is passed on; appExecutors is not stored or used in
        // this class.
        super(executors);
        this.database = database;
        this.channelUuid = channelUuid;
        this.taskState = taskState;
        this.channelService = channelService;
        this.taskUuid = taskUuid;
    }
}
