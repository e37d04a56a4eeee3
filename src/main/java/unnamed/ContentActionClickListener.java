/*
 * Handles a click on a content item. If the item has a uuid and no reactions, it asks the
 * repository for that content's action and watches the result. The result is tied to the
 * activity's lifecycle, and an ERROR status shows the response message in a toast. If the item
 * already has any reaction, a fixed error toast (channel_action_error_report) is shown and no
 * request is made. A missing content or uuid makes the click do nothing.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.view.ContentView;
import com.latch.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ContentActionClickListener implements ClickListener<ContentView> {
    @NotNull
    public final AppCompatActivity activity;
    /**
     * Supplies the LiveData of content-action results that onClick observes.
     */
    public final ChatRepository contentActions;

    /**
     * The parameter named observer is the activity. It serves both as the Toast context and as the
     * LifecycleOwner for observing results.
     */
    public ContentActionClickListener(@NotNull AppCompatActivity observer, @NotNull ChatRepository contentActions) {
        Intrinsics.checkParameterIsNotNull(observer,"observer");
        Intrinsics.checkParameterIsNotNull(contentActions,"contentActions");
        this.activity = observer;
        this.contentActions = contentActions;
    }

    @NotNull
    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject,"clickedObject");
        Content content = clickedObject.getContent();
        // A null content or null uuid ends the click silently, with no toast and no request.
        if (content != null) {
            String uuid = content.getUuid();
            if (uuid != null) {
                // Any null along content, reactions and reactedWith counts as zero reactions, so
                // only a non-empty reactedWith list blocks the request.
                Content current = clickedObject.getContent();
                Reactions reactions;
                List<String> reactedWith;
                int reactedCount;
                if (current != null && (reactions = current.getReactions()) != null
                        && (reactedWith = reactions.getReactedWith()) != null) {
                    reactedCount = reactedWith.size();
                } else {
                    reactedCount = 0;
                }

                // For example, one entry in reactedWith gives a count of 1, which shows the error
                // toast and skips the request.
                if (reactedCount > 0) {
                    Toast.makeText(this.activity, R.string.channel_action_error_report, Toast.LENGTH_SHORT).show();
                } else {
                    // Each click registers a new observer on the returned LiveData. Observing with
                    // the activity as owner removes it when the activity is destroyed.
                    contentActions.getContentAction(uuid)
                        .observe(this.activity, new Observer<Resource<ContentActionHolder>>() {
                            @Override
                            public final void onChanged(@Nullable Resource<ContentActionHolder> it) {
                                // A null resource or null status is ignored; only ERROR reacts,
                                // and every other status falls to the empty default.
                                Status status = it != null ? it.status : null;
                                if (status != null) {
                                    switch (status) {
                                        case ERROR:
                                            Toast.makeText(ContentActionClickListener.this.getActivity(), it.message, Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                }
            }
        }
    }
}
