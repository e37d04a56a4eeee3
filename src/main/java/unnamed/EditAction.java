/*
 * A click listener for post rows. It reads the post's following flag, calls unfollowContent or
 * getContentFollower on the ChatRepository with the post's uuid, and observes the returned
 * LiveData through the activity's lifecycle, showing a toast only for an error.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Follows the clicked post (its notifications), or stops following it when it is followed; a
 * failure is shown as a toast with the resource's message.
 */
public final class EditAction implements ClickListener<ContentView> {
    @NotNull
    public final AppCompatActivity activity;
    @NotNull
    public final ChatRepository contentActions;

    public EditAction(@NotNull AppCompatActivity activity, @NotNull ChatRepository contentActions) {
        // Kotlin null checks that throw at once, naming the parameter, when a Java caller passes
        // null.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(contentActions, "contentActions");
        this.activity = activity;
        this.contentActions = contentActions;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        Content content = clickedObject.getContent();
        // A row without content or without a uuid does nothing.
        if (content == null || content.getUuid() == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null following flag as not followed, so getContentFollower
        // is called in that case.
        LiveData<? extends Resource<?>> result = Boolean.TRUE.equals(content.getFollowing())
                ? this.contentActions.unfollowContent(content.getUuid())
                : this.contentActions.getContentFollower(content.getUuid());
        // Each click adds its own observer, bound to the activity so that it is removed when the
        // activity is destroyed.
        result.observe(this.activity, it -> {
            // Loading and success states pass without any message.
            if (it != null && it.status == Status.ERROR) {
                Toast.makeText(this.activity, it.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
