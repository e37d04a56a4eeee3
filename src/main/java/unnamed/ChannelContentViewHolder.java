/*
 * Binds one channel content item in a RecyclerView. The constructor looks up the header, icon,
 * title, action-sheet and loader views once, and bindContent, which subclasses can override,
 * refreshes them for each ContentView. Callers register click callbacks through the setters;
 * showPopupMenu and the channel header read those callbacks only when a click happens, and skip
 * any that are null. showPopupMenu decides which edit, delete and notification options appear from
 * the content's author, the task's responsible user and the viewer's channel role. Because holders
 * are recycled, each bind sets both visibility states and clears the header listener when there is
 * no channel.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ContentType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentSetting;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.TaskView;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base channel content view holder.
 */
public abstract class ChannelContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * These callbacks are public and nullable and stay null until a setter assigns them. The popup
     * menu handler and the header click handler both check for null before invoking one.
     */
    @Nullable
    public ClickListener<? super ContentView> reactionListener;

    @Nullable
    public ClickListener<? super ContentView> openListener;
    @Nullable
    public ClickListener<? super ContentView> followListener;
    @Nullable
    public ClickListener<? super ContentView> notificationsListener;
    @Nullable
    public ClickListener<? super ContentView> reportListener;
    @Nullable
    public ClickListener<? super ContentView> deleteListener;
    @Nullable
    public ClickListener<? super ContentView> shareLinkListener;
    @Nullable
    public ClickListener<? super ContentView> editListener;
    @Nullable
    public ClickListener<? super ContentView> mentionListener;
    @Nullable
    public ClickListener<? super ContentView> forwardListener;
    /**
     * These are position-aware callbacks for taps and long presses on the content body. This class
     * only stores and returns them.
     */
    @Nullable
    public PositionCallback<? super ContentView> contentLongClickListener;
    @Nullable
    public PositionCallback<? super ContentView> contentClickListener;
    @Nullable
    public ClickListener<? super ContentView> itemClickListener;
    @Nullable
    public ClickListener<? super Channel> channelClickListener;

    /**
     * showPopupMenu compares this with the content author and the task's responsible user. When it
     * is null, only the channel role can make edit and delete visible.
     */
    @Nullable
    public final String currentUserUuid;
    @NotNull
    public final RelativeLayout loaderView;
    @NotNull
    public final AppCompatActivity activity;
    /**
     * This is fixed at construction. It sets the header's visibility once and decides whether
     * bindContent updates the header at all.
     */
    public final boolean showChannelInfo;
    /**
     * Built once in the constructor with a placeholder drawable and a circle crop, then reused for
     * every channel icon load in bindContent.
     */
    public final RequestOptions requestOptions;

    @NotNull
    public View channelHeader;
    @NotNull
    public ImageView channelIcon;
    @NotNull
    public TextView channelTitle;
    /**
     * These two are nullable because findViewById returns null when the layout lacks the id.
     * bindContent toggles them only when they are present.
     */
    @Nullable
    public LinearLayout bottomActionSheet;
    @Nullable
    public ConstraintLayout reactionsDisabledLayout;

    public ChannelContentViewHolder(@NotNull AppCompatActivity mContext, @NotNull View itemView, boolean showChannelInfo, @Nullable String currentUserUuid) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.activity = mContext;
        this.showChannelInfo = showChannelInfo;
        this.currentUserUuid = currentUserUuid;

        // The lookups run once per holder, not on every bind. channelHeader, channelIcon and
        // channelTitle are used without null checks, so the item layout must contain those ids.
        this.channelHeader = itemView.findViewById(R.id.channel_header);
        this.channelIcon = itemView.findViewById(R.id.iv_channel);
        this.channelTitle = itemView.findViewById(R.id.tv_channel_title);
        this.bottomActionSheet = itemView.findViewById(R.id.lyt_bottom_action_sheet);
        this.reactionsDisabledLayout = itemView.findViewById(R.id.cyt_reactions_disabled);

        this.loaderView = itemView.findViewById(R.id.more_loader);
        this.requestOptions = (RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.channel_icon_placeholder)).transform(new CircleCrop());

        // The loader starts hidden until bindContent receives more as true. When showChannelInfo
        // is false the header stays hidden for the holder's lifetime, because bindContent never
        // changes its visibility.
        loaderView.setVisibility(View.GONE);
        channelHeader.setVisibility(showChannelInfo ? View.VISIBLE : View.GONE);
    }

    public final void setItemClickListener(@Nullable ClickListener<? super ContentView> listener) {
        this.itemClickListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getItemClickListener() {
        // The setters accept a listener for any supertype of ContentView. The getters cast it back
        // without a check, which works at runtime because generics are erased and the listener is
        // only ever handed a ContentView.
        return (ClickListener<ContentView>) this.itemClickListener;
    }

    public final void setReactionListener(@Nullable ClickListener<? super ContentView> listener) {
        this.reactionListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getReactionListener() {
        return (ClickListener<ContentView>) this.reactionListener;
    }

    public final void setOpenListener(@Nullable ClickListener<? super ContentView> listener) {
        this.openListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getOpenListener() {
        return (ClickListener<ContentView>) this.openListener;
    }

    public final void setFollowListener(@Nullable ClickListener<? super ContentView> listener) {
        this.followListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getFollowListener() {
        return (ClickListener<ContentView>) this.followListener;
    }

    public final void setReservedClickListener(@Nullable ClickListener<? super ContentView> listener) {
    }

    public final void setNotificationsListener(@Nullable ClickListener<? super ContentView> listener) {
        this.notificationsListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getNotificationsListener() {
        return (ClickListener<ContentView>) this.notificationsListener;
    }

    public final void setReportListener(@Nullable ClickListener<? super ContentView> listener) {
        this.reportListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getReportListener() {
        return (ClickListener<ContentView>) this.reportListener;
    }

    public final void setDeleteListener(@Nullable ClickListener<? super ContentView> listener) {
        this.deleteListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getDeleteListener() {
        return (ClickListener<ContentView>) this.deleteListener;
    }

    public final void setShareLinkListener(@Nullable ClickListener<? super ContentView> listener) {
        this.shareLinkListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getShareLinkListener() {
        return (ClickListener<ContentView>) this.shareLinkListener;
    }

    public final void setEditListener(@Nullable ClickListener<? super ContentView> listener) {
        this.editListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getEditListener() {
        return (ClickListener<ContentView>) this.editListener;
    }

    public final void setMentionListener(@Nullable ClickListener<? super ContentView> listener) {
        this.mentionListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getMentionListener() {
        return (ClickListener<ContentView>) this.mentionListener;
    }

    public final void setReservedLongClickListener(@Nullable ClickListener<? super ContentView> listener) {
    }

    public final void setForwardListener(@Nullable ClickListener<? super ContentView> listener) {
        this.forwardListener = listener;
    }

    @Nullable
    public final ClickListener<ContentView> getForwardListener() {
        return (ClickListener<ContentView>) this.forwardListener;
    }

    public final void setContentLongClickListener(@Nullable PositionCallback<? super ContentView> listener) {
        this.contentLongClickListener = listener;
    }

    @Nullable
    public final PositionCallback<ContentView> getContentLongClickListener() {
        return (PositionCallback<ContentView>) this.contentLongClickListener;
    }

    public final void setContentClickListener(@Nullable PositionCallback<? super ContentView> listener) {
        this.contentClickListener = listener;
    }

    @Nullable
    public final PositionCallback<ContentView> getContentClickListener() {
        return (PositionCallback<ContentView>) this.contentClickListener;
    }

    public final void setChannelClickListener(@Nullable ClickListener<? super Channel> listener) {
        this.channelClickListener = listener;
    }

    @Nullable
    public final ClickListener<Channel> getChannelClickListener() {
        return (ClickListener<Channel>) this.channelClickListener;
    }

    @NotNull
    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    @Nullable
    public final String getCurrentUserUuid() {
        return this.currentUserUuid;
    }

    /**
     * Builds and shows an options menu anchored on view, or does nothing when the content or its
     * channel is null. Edit and delete appear when the viewer wrote the content, is the task's
     * responsible user, or holds an admin or owner role in the channel. Notifications appear for
     * approved members on non-news content.
     */
    public final void showPopupMenu(@NotNull final View view, @NotNull final ContentView contentView) {
        Task task;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");

        final Content content = contentView.getContent();
        UserView user = contentView.getUser();
        // This is null when the item has no user or no inner user, so the author match below
        // simply fails instead of throwing.
        final String userUuid = (user == null || user.getUser() == null) ? null : user.getUser().getUserUuid();
        final Channel channel = contentView.getChannel();
        TaskView taskView = contentView.getTask();
        String responsibleUserUuid = (taskView == null || (task = taskView.getTask()) == null) ? null : task.getResponsibleUserUuid();
        // The popup style from app preferences is applied through a themed context, so the menu's
        // look follows that preference rather than the activity theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.activity, AppPreferences.instance.getPopupStyle());

        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        if (content != null && channel != null) {
            menuInflater.inflate(R.menu.popup_channel_content, popupMenu.getMenu());

            MenuItem menuItemEdit = popupMenu.getMenu().findItem(R.id.menu_edit);
            MenuItem menuItemDelete = popupMenu.getMenu().findItem(R.id.menu_delete);
            MenuItem menuItemShowNotification = popupMenu.getMenu().findItem(R.id.menu_notifications);
            MenuItem menuItemReport = popupMenu.getMenu().findItem(R.id.menu_report);
            MenuItem menuItemShareViaLink = popupMenu.getMenu().findItem(R.id.menu_share_to_link);

            MenuHelper.prepareMenu(popupMenu.getMenu());

            boolean isMember = channel.getChannelMemberState() == ChannelMemberState.APPROVED;
            // Example: with currentUserUuid u1, author u2 and task owner u1, the result is true.
            // With currentUserUuid null, both uuid checks are skipped, and only a CHANNEL_ADMIN,
            // PRIMARY_OWNER or SECONDARY_OWNER role gives true.
            boolean mCanManageChannel = (this.currentUserUuid != null && (Intrinsics.areEqual((Object) userUuid, (Object) this.currentUserUuid) || Intrinsics.areEqual((Object) responsibleUserUuid, (Object) this.currentUserUuid))) || canManageChannel(channel);

            // These checks throw at once if the inflated menu lacks one of the ids looked up
            // above.
            Intrinsics.checkExpressionValueIsNotNull(menuItemEdit, "menuItemEdit");
            menuItemEdit.setVisible(mCanManageChannel);

            Intrinsics.checkExpressionValueIsNotNull(menuItemDelete, "menuItemDelete");
            menuItemDelete.setVisible(mCanManageChannel);

            Intrinsics.checkExpressionValueIsNotNull(menuItemShowNotification, "menuItemShowNotification");
            menuItemShowNotification.setVisible(isMember && content.getContentType() != ContentType.NEWS);

            Boolean subscribe = content.getFollowing();
            // A null following flag counts as not followed, which leaves the item unchecked.
            menuItemShowNotification.setChecked(subscribe != null ? subscribe.booleanValue() : false);

            Intrinsics.checkExpressionValueIsNotNull(menuItemReport, "menuItemReport");
            menuItemReport.setVisible(false);

            Boolean abuseReported = content.getAbuseReported();
            // A null reported flag counts as not yet reported. News content keeps the item
            // disabled either way.
            menuItemReport.setEnabled((abuseReported != null ? !abuseReported.booleanValue() : true) && content.getContentType() != ContentType.NEWS);

            Intrinsics.checkExpressionValueIsNotNull(menuItemShareViaLink, "menuItemShareViaLink");
            menuItemShareViaLink.setEnabled(true);
            // The handler fetches the matching listener when an item is picked, not when the menu
            // opens, so listeners set after show still apply. It returns true for every item,
            // which marks the click as handled even when no listener is set or the id is not one
            // of the five.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem it) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "item");
                    ClickListener ub;
                    if (it.getItemId() == R.id.menu_notifications) {
                            ub = getNotificationsListener();
                    } else if (it.getItemId() == R.id.menu_report) {
                            ub = getReportListener();
                    } else if (it.getItemId() == R.id.menu_share_to_link) {
                            ub = getShareLinkListener();
                    } else if (it.getItemId() == R.id.menu_edit) {
                            ub = getEditListener();
                    } else if (it.getItemId() == R.id.menu_delete) {
                            ub = getDeleteListener();
                    } else {
                            return true;
                    }
                    if (ub == null)
                        return true;
                    ub.onClick(contentView);
                    return true;
                }
            });
            popupMenu.show();
        }
    }

    /**
     * Returns true for CHANNEL_ADMIN, PRIMARY_OWNER or SECONDARY_OWNER; any other role, including
     * null, gives false. The channel must be non-null, because its role is read directly.
     */
    public final boolean canManageChannel(Channel channel) {
        ChannelFollowerRole role = channel.getRole();
        return role == ChannelFollowerRole.CHANNEL_ADMIN ||
                channel.getRole() == ChannelFollowerRole.PRIMARY_OWNER ||
                channel.getRole() == ChannelFollowerRole.SECONDARY_OWNER;
    }

    /**
     * Runs for each item as it is bound and can be overridden by subclasses. The flag more decides
     * whether the loader view is shown.
     */
    public void bindContent(@NotNull ContentView contentView, boolean more) {
        Boolean reactionsEnabled;
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");

        final Channel channel = contentView.getChannel();
        Content content = contentView.getContent();
        ContentSetting contentSettings = content != null ? content.getContentSettings() : null;
        // Only an explicit false for reactionsEnabled hides the action sheet and shows the
        // disabled notice. Missing content, missing settings or a null flag all take the else
        // branch. Both views are set in each branch so that a recycled holder does not keep the
        // previous item's state.
        if (Intrinsics.areEqual(contentSettings != null ? reactionsEnabled = contentSettings.getReactionsEnabled() : null, Boolean.valueOf(false))) {
            LinearLayout linearLayout = this.bottomActionSheet;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            ConstraintLayout constraintLayout = this.reactionsDisabledLayout;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout linearLayout = this.bottomActionSheet;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            ConstraintLayout constraintLayout = this.reactionsDisabledLayout;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
        }

        // This block is skipped entirely when channel info is off, because the header was already
        // hidden in the constructor.
        if (this.showChannelInfo) {
            this.channelTitle.setText((contentView.getChannel() != null) ? contentView.getChannel().getTitle() : null);

            Iterable collection = channel != null ? channel.getAttachments() : null;
            Attachment attachment = null;
            if (collection != null) {
                // First attachment of the icon category, or null
                Iterator iterator = collection.iterator();
                Object element;
                while (true) {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    else {
                        element = iterator.next();
                        Attachment it = (Attachment) element;
                        if (it.getCategory() == AttachmentCategory.ICON) {
                            break;
                        }
                    }
                }
                // This stays null when the channel is null, has no attachment list, or has no ICON
                // entry.
                attachment = (Attachment) element;
            }
            // Loads the icon with the shared options. The URL passed is null when no icon
            // attachment was found.
            Glide.with(this.activity).load((attachment != null) ? attachment.getUrl() : null).apply(this.requestOptions).into(this.channelIcon);

            // The header listener is cleared when there is no channel, so a recycled holder cannot
            // report a previous item's channel. The handler reads channelClickListener on each
            // tap.
            if (channel != null) {
                this.channelHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ClickListener<Channel> listener = getChannelClickListener();
                        if (listener != null) {
                            listener.onClick(channel);
                        }
                    }
                });
            } else {
                this.channelHeader.setOnClickListener(null);
            }
        }

        if (more) {
            this.loaderView.setVisibility(View.VISIBLE);
        } else {
            this.loaderView.setVisibility(View.GONE);
        }
    }
}
