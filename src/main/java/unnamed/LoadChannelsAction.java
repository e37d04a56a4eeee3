package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the channel of the clicked post (loaded through the channel repository), bringing back a
 * channel screen already open below.
 */
public final class LoadChannelsAction implements ClickListener<ContentView> {
    @NotNull
    public final AppCompatActivity activity;

    public LoadChannelsAction(@NotNull AppCompatActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        Channel channel = clickedObject.getChannel();
        if (channel != null) {
            ActivityNavigator.openChannel(this.activity, channel.getUuid(), true);
        }
    }
}
