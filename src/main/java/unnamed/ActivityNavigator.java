package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.channels.BusinessChannelActivity;
import com.l4b.app.channels.ChannelContentDetailActivity;
import com.l4b.app.channels.ContentReactionsActivity;
import com.l4b.app.channels.GeneralChannelActivity;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;

import org.koin.java.KoinJavaComponent;

/**
 * Opens a channel (business channels in BusinessChannelActivity, all others in
 * GeneralChannelActivity) or a post. With backToChannel, a channel screen already open below is
 * brought back instead of a new one being stacked. The post screens are opened through their own
 * intent builders; the chat rows, the channel list and the screens themselves route through here.
 */
public final class ActivityNavigator {
    public static final String ARG_CHANNEL_UUID = "ARG_CHANNEL_UUID";
    private ActivityNavigator() {
    }

    @NonNull
    static Intent channelIntent(@NonNull Context context, @NonNull String channelUuid, @Nullable ChannelType type, boolean backToChannel) {
        Intent intent = new Intent(context, type == ChannelType.BUSINESS ? BusinessChannelActivity.class : GeneralChannelActivity.class);
        intent.putExtra(ARG_CHANNEL_UUID, channelUuid);
        if (backToChannel) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    public static void openChannel(@NonNull Activity activity, @NonNull Channel channel) {
        activity.startActivity(channelIntent(activity, channel.getUuid(), channel.getChannelType(), false));
    }

    /**
     * The channel's type is read from the channel repository (the cached copy first); the screen
     * opens once it is known, or as a general channel when the channel cannot be loaded.
     */
    public static void openChannel(@NonNull final AppCompatActivity activity, @Nullable final String channelUuid, @Nullable final Boolean backToChannel) {
        if (channelUuid == null || channelUuid.isEmpty()) {
            return;
        }
        final boolean back = backToChannel != null && backToChannel;
        ChannelRepository repository = KoinJavaComponent.get(ChannelRepository.class);
        open(activity, repository, channelUuid, back);
    }

    public static void navigate(@NonNull AppCompatActivity activity, @Nullable String channelUuid, @Nullable Boolean backToChannel) {
        openChannel(activity, channelUuid, backToChannel);
    }

    /** Opens the channel a link named; the result of the opened screen closes the linking screen. */
    public static void navigate(@NonNull AppCompatActivity activity, @NonNull ChannelRepository repository, @NonNull String channelUuid) {
        open(activity, repository, channelUuid, false);
    }

    private static void open(@NonNull final AppCompatActivity activity, @NonNull ChannelRepository repository, @NonNull final String channelUuid, final boolean back) {
        final LiveData<Resource<Channel>> source = repository.getChannelById(channelUuid);
        source.observe(activity, new Observer<Resource<Channel>>() {
            @Override
            public void onChanged(Resource<Channel> resource) {
                if (resource == null || resource.status == Status.LOADING && resource.data == null) {
                    return;
                }
                source.removeObserver(this);
                ChannelType type = resource.data != null ? resource.data.getChannelType() : null;
                activity.startActivityForResult(channelIntent(activity, channelUuid, type, back), 0);
            }
        });
    }

    /** Opens a post of a channel. */
    public static void openContent(@NonNull Context context, @Nullable String channelUuid, @Nullable String contentUuid) {
        context.startActivity(ChannelContentDetailActivity.createIntent(context, contentUuid, channelUuid));
    }

    /** Opens who reacted to and saw a post. */
    public static void openContentInfo(@NonNull Activity activity, @Nullable Channel channel, @Nullable Content content) {
        if (content == null) {
            return;
        }
        activity.startActivity(ContentReactionsActivity.intentBuilder.createIntent(activity, content.getUuid(), channel != null ? channel.getUuid() : null));
    }

    public static void navigate(@NonNull Activity activity, @Nullable Channel channel, @Nullable Content content) {
        openContentInfo(activity, channel, content);
    }
}
