/*
 * Routes the user from a notification to the screen for the channel, content, comments, reactions
 * or followers it refers to. Callers reach the helpers through the static Companion instance.
 * handleNotification first marks the notification read through the given CacheStore. It then reads
 * the action type and calls one of the open methods with either the action's model uuid or a uuid
 * from its data. Most open methods start an activity only when the reference is non-null, so a
 * notification without a uuid opens nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.channels.ChannelCommentsActivity;
import com.l4b.app.channels.ChannelContentDetailActivity;
import com.l4b.app.channels.ChannelInfoActivity;
import com.l4b.app.channels.ContentReactionsActivity;
import com.l4b.app.repository.constant.ActionType;
import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Data;
import com.l4b.app.repository.models.Notification;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ChannelNavigation implements KoinComponent {
    /**
     * Single shared Navigator, created in the static initializer; the outer class itself only adds
     * Koin access.
     */
    public static final Navigator Companion;

    static {
        Companion = new Navigator();
    }

    public static final class Navigator {
        public Navigator() {
        }

        public final void showChannelDeletedToast(Context context) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(R.string.channel_deleted_message), 0).show();
        }

        public final void openChannelInfo(Context context, String channelReference) {
            if (channelReference != null) {
                context.startActivity(ChannelInfoActivity.Companion.newIntent(context, channelReference));
            }
        }

        public final void openChannelComments(Context context, String contentReference, String commentReference) {
            if (contentReference != null) {
                // Only the content reference is required; the comment reference may be null. The
                // fixed false flag is passed through to the activity's intent builder.
                context.startActivity(ChannelCommentsActivity.createIntent(context, contentReference, Boolean.valueOf(false), commentReference));
            }
        }

        public final void handleNotification(@NotNull AppCompatActivity context, @NotNull CacheStore repo, @Nullable Notification notification) {
            if (notification != null) {
                // The notification is marked read before dispatch, so it is marked even when the
                // type is unknown and nothing opens.
                repo.markAsRead(notification);
                Action type = notification.getAction();
                ActionType actionType = (type != null ? type.getType() : null);
                // With no action or no type, the method falls back to showNotImplemented instead
                // of guessing a screen.
                if (actionType == null) {
                    showNotImplemented(context);
                    return;
                }
                Data data;
                switch (actionType) {
                    case TASK_CREATE:
                    case TASK_RESPONSIBLE_CREATE:
                    case TASK_REMINDER:
                    case TASK_STATE_UPDATE:
                    case TASK_DUE_DATE_UPDATE:
                    case TASK_DESCRIPTION_UPDATE:
                        // Task notifications open the content detail for the action's model uuid,
                        // as the content, event and poll notifications below do.
                        type = notification.getAction();
                        openChannelContent(context, type != null ? type.getModelUuid() : null);
                        return;
                    case CONTENT_REACTION_CREATE:
                        type = notification.getAction();
                        // Reaction notifications open the reactions list for the content in the
                        // action's model uuid.
                        openContentReactions(context, type != null ? type.getModelUuid() : null);
                        return;
                    case CONTENT_CREATE:
                        type = notification.getAction();
                        openChannelContent(context, type != null ? type.getModelUuid() : null);
                        return;
                    case CONTENT_COMMENT_CREATE:
                    case TASK_COMMENT_CREATE:
                        type = notification.getAction();
                        // Comment notifications need two values: the content comes from the
                        // action's model uuid, and the comment to focus comes from the action's
                        // data, which may be absent.
                        String modelUuid = type != null ? type.getModelUuid() : null;
                        type = notification.getAction();
                        if (type != null) {
                            data = type.getData();
                        } else {
                            data = null;
                        }
                        openChannelComments(context, modelUuid,
                                data != null ? data.getCommentUuid() : null);
                        return;
                    case EVENT_CREATE:
                    case EVENT_REACTION_CREATE:
                    case EVENT_COMMENT_CREATE:
                    case EVENT_REMINDER:
                    case EVENT_UPDATE:
                    case EVENT_ATTENDEE_CREATE:
                        type = notification.getAction();
                        openChannelContent(context, type != null ? type.getModelUuid() : null);
                        return;
                    case POLL_CREATE:
                    case POLL_COMMENT_CREATE:
                    case POLL_VOTE_CREATE:
                    case POLL_REACTION_CREATE:
                        type = notification.getAction();
                        openChannelContent(context, type != null ? type.getModelUuid() : null);
                        return;
                    case CHANNEL_INFORMATION_UPDATE:
                    case CHANNEL_INVITED:
                        type = notification.getAction();
                        // Info updates and invitations open channel info for the action's model
                        // uuid.
                        openChannelInfo(context, type != null ? type.getModelUuid() : null);
                        return;
                    case CHANNEL_FOLLOWER_CREATE:
                    case CHANNEL_FOLLOWER_DELETED:
                        type = notification.getAction();
                        if (type != null) {
                            data = type.getData();
                        } else {
                            data = null;
                        }
                        // Follower changes take the channel from the action's data, not from its
                        // model uuid, and open the channel's member list.
                        openChannelFollowers(context, data != null ? data.getChannelUuid() : null);
                        return;
                    case CHANNEL_INVITED_VIA_RESPONSIBLE_CREATE:
                        type = notification.getAction();
                        openChannel(context, type != null ? type.getModelUuid() : null);
                        return;
                    case CHANNEL_DELETED:
                        // A deleted channel has no screen to open, so only a toast is shown.
                        showChannelDeletedToast(context);
                        return;
                    default:
                        // Any other action type is ignored without feedback.
                        return;
                }
            }
        }

        public final void openChannel(AppCompatActivity activity, String channelReference) {
            // The fixed false flag is forwarded unchanged to ActivityNavigator.
            ActivityNavigator.openChannel(activity, channelReference, Boolean.valueOf(false));
        }

        public final void showNotImplemented(Context context) {
            // Opens nothing; it only logs a fixed placeholder message.
            Logger2.log("TODO");
        }

        public final void openChannelFollowers(Context context, String channelReference) {
            if (channelReference != null) {
                // Uses the same ChannelInfoActivity as openChannelInfo, but through its
                // member-list intent.
                context.startActivity(ChannelInfoActivity.Companion.newMemberListIntent(context, channelReference));
            }
        }

        public final void openChannelContent(Context context, String contentReference) {
            if (contentReference != null) {
                context.startActivity(ChannelContentDetailActivity.createIntent(context, contentReference));
            }
        }

        public final void openContentReactions(Context context, String contentReference) {
            if (contentReference != null) {
                context.startActivity(ContentReactionsActivity.intentBuilder.createIntent(context, contentReference));
            }
        }
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Delegates to Koin's default implementation to supply the container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
