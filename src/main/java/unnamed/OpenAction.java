/*
 * Keeps the activity given at construction and, on each click, hands the clicked item's channel
 * and content to ActivityNavigator.openContentInfo from that activity.
 */
package unnamed;

import android.app.Activity;

import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens who reacted to and saw the clicked post (its reaction count and reaction icons).
 */
public final class OpenAction implements ClickListener<ContentView> {
    @NotNull
    public final Activity activity;

    public OpenAction(@NotNull Activity activity) {
        // Throws at once, naming the parameter, when activity is null, rather than failing later
        // at the first click.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        ActivityNavigator.openContentInfo(this.activity, clickedObject.getChannel(), clickedObject.getContent());
    }
}
