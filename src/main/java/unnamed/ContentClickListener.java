/*
 * Opens the content detail screen when a content item is clicked. It starts the screen from the
 * held activity with an intent built from the content's uuid.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.l4b.app.channels.ContentDetailNewsActivity;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContentClickListener implements ClickListener<ContentView> {
    @NotNull
    public final Activity activity;

    public ContentClickListener(@NotNull Activity activity) {
        // A null activity fails here at construction rather than later at click time.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    /**
     * Does nothing when the view has no content or the content has no uuid.
     */
    @Override
    public void onClick(@NotNull ContentView view) {
        Intrinsics.checkParameterIsNotNull(view, "clickedObject");
        Content content = view.getContent();
        if (content != null) {
            String uuid = content.getUuid();
            if (uuid != null) {
                Intent intent = ContentDetailNewsActivity.Companion.createIntent(this.activity, uuid);
                this.activity.startActivity(intent);
            }
        }
    }
}
