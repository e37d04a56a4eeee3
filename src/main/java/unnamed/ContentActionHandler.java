/*
 * Deletes the content behind a clicked ContentView and reacts to the outcome on screen. onClick
 * takes the content's uuid, asks ChatRepository.deleteContent for a LiveData of the result and
 * observes it with the activity as lifecycle owner. On success the activity may finish, and on an
 * error its message is shown as a toast. The activity, repository and finish flag are fixed at
 * construction.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ContentActionHandler implements ClickListener<ContentView> {
    public final boolean finishOnSuccess;

    @NotNull
    public final AppCompatActivity activity;

    public final ChatRepository contentActions;

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        Content content = clickedObject.getContent();
        // A view without content, or content without a uuid, is ignored, and no delete request is
        // made.
        if (content != null) {
            String item = content.getUuid();
            if (item != null) {
                Observer<Resource<Void>> observer = new Observer<Resource<Void>>() {
                    @Override
                    public final void onChanged(@Nullable Resource<Void> resource) {
                        Status status = resource != null ? resource.status : null;
                        // A null resource or status does nothing, and any status other than
                        // SUCCESS and ERROR, such as LOADING, is ignored.
                        if (status != null) switch (status) {
                            case SUCCESS:
                                if (shouldFinish(ContentActionHandler.this))
                                    ContentActionHandler.this.getActivity().finish();
                                break;
                            case ERROR:
                                // A duration of 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(ContentActionHandler.this.getActivity(), resource.message, 0).show();
                                break;
                        }
                    }
                };
                // Observing with the activity ties the callback to its lifecycle, so updates stop
                // once the activity is destroyed.
                contentActions.deleteContent(item).observe(activity, observer);
            }
        }
    }

    /**
     * Static accessor for the finish flag, read from inside the anonymous observer.
     */
    public static final boolean shouldFinish(ContentActionHandler handler) {
        return handler.finishOnSuccess;
    }

    @NotNull
    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    public ContentActionHandler(@NotNull AppCompatActivity observer,
                                @NotNull ChatRepository contentActions,
                                boolean finishOnSuccess) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        Intrinsics.checkParameterIsNotNull(contentActions, "contentActions");
        this.activity = observer;
        this.contentActions = contentActions;
        this.finishOnSuccess = finishOnSuccess;
    }
}
