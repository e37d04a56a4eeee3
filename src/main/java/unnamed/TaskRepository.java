/*
 * Exposes the result of one task-state update as LiveData. The constructor builds a
 * TaskUpdateResource from the database, API, channel and task ids and the target state.
 * getLiveData hands out that resource's LiveData, which delivers Resource wrappers of the returned
 * TaskHolder.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.TaskHolder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRepository {
    /**
     * Set once in the constructor; getLiveData dereferences it without a null check.
     */
    public NetworkOnlyResource<TaskHolder> networkBoundResource;

    @NotNull
    public final LiveData<Resource<TaskHolder>> getLiveData() {
        LiveData livedata = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(livedata, "networkBoundResource.asLiveData()");
        return livedata;
    }


    public TaskRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String channelUuid, @NotNull String taskUuid, @NotNull TaskState taskState) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        Intrinsics.checkParameterIsNotNull(taskUuid, "taskUuid");
        Intrinsics.checkParameterIsNotNull(taskState, "taskState");

        // Arguments are reordered for TaskUpdateResource, and appExecutors fills both executor
        // parameters; only the last one reaches the superclass.
        this.networkBoundResource = new TaskUpdateResource(db, channelUuid, taskState, channelService, taskUuid, appExecutors, appExecutors);
    }
}
