/*
 * Click handler for content items that opens the comments screen of the clicked content from the
 * held activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.l4b.app.channels.ChannelCommentsActivity;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCommentsClickListener implements ClickListener<ContentView> {
    @NotNull
    public final Activity activity;

    public ContentCommentsClickListener(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        Content content = clickedObject.getContent();
        // A missing content or uuid makes the click do nothing, since there is no uuid to open
        // comments for.
        if (content != null) {
            String contentUuid = content.getUuid();
            if (contentUuid != null) {
                // The activity serves both as the context for the intent and as the starter, so
                // the comments screen is launched from it.
                Intent intent = ChannelCommentsActivity.createIntent(this.activity, contentUuid, false, (String)"");
                this.activity.startActivity(intent);
            }
        }

    }
}
