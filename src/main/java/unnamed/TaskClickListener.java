package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.l4b.app.channels.ChannelTaskDetailActivity;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the detail screen of the clicked task (its assignees' row), as the channel's task list
 * does: the channel and task uuids go as the screen's extras.
 */
public final class TaskClickListener implements ClickListener<ContentView> {
    @NotNull
    public final Activity activity;

    public TaskClickListener(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        Content content = clickedObject.getContent();
        if (content == null || content.getTaskUuid() == null) {
            return;
        }
        Intent intent = ChannelTaskDetailActivity.Companion.createIntent(this.activity);
        intent.putExtra("ARG_CHANNEL_UUID", content.getChannelUuid());
        intent.putExtra("ARG_TASK_UUID", content.getTaskUuid());
        this.activity.startActivity(intent);
    }
}
