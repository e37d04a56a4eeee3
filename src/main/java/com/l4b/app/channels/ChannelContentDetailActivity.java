/*
 * Shows one channel content item (a task, general or news post) on a detail screen, loaded by the
 * content id from the launch intent or from saved state. onCreate reads the ids and clears the
 * content's notifications, and also the channel's notification when asked. It then creates the
 * view model through loadViewModel and observes its content LiveData. On success it records
 * membership and calls bindContentView, which sets the toolbar title and calls bindContent,
 * possibly once per workspace-name emission. bindContent inflates a type-specific view holder into
 * the table and attaches the action listeners only for approved members.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.ActivityNavigator;
import unnamed.Logger2;
import unnamed.ChannelContentItemBinding;
import unnamed.ChannelContentNewsBinding;
import unnamed.ChannelContentTypeGeneralBinding;
import unnamed.ChannelContentViewHolder;
import unnamed.ContentActionHandler;
import unnamed.ContentClickListener;
import unnamed.ContentCommentsClickListener;
import unnamed.ContentEditClickHandler;
import unnamed.ContentNewsViewHolder;
import unnamed.ContentReactor;
import unnamed.EditAction;
import unnamed.ContentGeneralViewHolder;
import kotlin.Lazy;
import unnamed.LoadChannelsAction;
import unnamed.LocationAttachmentClickListener;
import unnamed.MenuHelper;
import unnamed.OpenAction;
import unnamed.ProfileNotificationsViewModel;
import unnamed.AppPreferences;
import unnamed.TaskClickListener;
import unnamed.ContentTaskViewHolder;
import unnamed.TaskStateMenuPresenter;
import unnamed.ThemeColorPalette;
import unnamed.ActivityChannelContentDetailBindingBase;

public class ChannelContentDetailActivity extends ChannelContentDetailActivityInject {

    /**
     * Set from ARG_CLEAR_BADGE; when true, onCreate also removes the notification for channelId.
     * It is saved and restored across recreation.
     */
    public Boolean clearBadge = false;

    /**
     * Id of the content to show; onCreate finishes the activity when it is still null after
     * reading the extras or saved state.
     */
    public String contentId = null;
    /**
     * Optional channel id; when present, Back and Up open that channel instead of just finishing.
     */
    public String channelId = null;

    /**
     * True only when the loaded channel's member state is APPROVED. It is set in the SUCCESS
     * branch before bindContentView, so bindContent sees the current value.
     */
    public Boolean isMember = false;
    /**
     * Latest ContentView from a successful load; bindContent passes this field, not its own
     * arguments, to the view holder.
     */
    public ContentView contentView = null;

    public ActivityChannelContentDetailBindingBase binding;
    /**
     * Resolved lazily on the first getValue(); onCreate hands the instance to the layout binding.
     */
    public Lazy<ThemeColorPalette> detailViewModel = KoinJavaComponent.inject(ThemeColorPalette.class);
    /**
     * Used in onCreate to clear the content's notifications and, when clearBadge is set, the
     * channel's notification.
     */
    public Lazy<ProfileNotificationsViewModel> channelViewModel = KoinJavaComponent.inject(ProfileNotificationsViewModel.class);

    /**
     * Creates an intent that opens the detail screen for the given content.
     */
    public static Intent createIntent(Context context, String contentUuId) {
        Intent intent = new Intent(context, ChannelContentDetailActivity.class);
        intent.putExtra("ARG_CONTENT_ID", contentUuId);
        return intent;
    }

    /**
     * Adds the channel id, which makes Back and Up return to that channel.
     */
    public static Intent createIntent(Context context, String contentUuId, String channelUuId) {
        Intent intent = new Intent(context, ChannelContentDetailActivity.class);
        intent.putExtra("ARG_CONTENT_ID", contentUuId);
        intent.putExtra("ARG_CHANNEL_ID", channelUuId);
        return intent;
    }

    /**
     * Also sets ARG_CLEAR_BADGE; passing true makes onCreate remove the channel's notification as
     * well. All three keys match those read in onCreate.
     */
    public static Intent createIntent(Context context, String contentUuId, String channelUuId, Boolean clearBadgeArg) {
        Intent intent = new Intent(context, ChannelContentDetailActivity.class);
        intent.putExtra("ARG_CONTENT_ID", contentUuId);
        intent.putExtra("ARG_CHANNEL_ID", channelUuId);
        intent.putExtra("ARG_CLEAR_BADGE", clearBadgeArg);
        return intent;
    }

    /**
     * Rebuilds the single content row in the table: it clears the table, picks a view holder by
     * content type, attaches listeners and binds contentView. identifier is handed unchanged to
     * each holder's constructor.
     */
    public final void bindContent(Channel channel, Content content, String identifier) {

        TableLayout tableLayout = findViewById(R.id.table);
        // Clearing first matters because bindContentView may call this again on each
        // workspace-name update; without it, rows would pile up.
        tableLayout.removeAllViews();

        View view = null;
        ChannelContentViewHolder contentViewHolder = null;

        Logger2.info("Success getCurrentWorkspacePlan");

        // A null content or content type skips the switch, as does any type other than TASK,
        // GENERAL or NEWS. contentViewHolder then stays null and the method returns, leaving the
        // table empty.
        if (content != null && content.getContentType() != null)
        switch (content.getContentType()) {
            case TASK:
                ChannelContentItemBinding taskBinding = (ChannelContentItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_holder_content_type_task, null, false);
                view = taskBinding.getRoot();
                contentViewHolder = new ContentTaskViewHolder(this, taskBinding, false, identifier, false, false, Glide.with(this));
                // The long-click presenter gets the channel type's value when the whole chain is
                // non-null, and null otherwise.
                if (channel != null && channel.getChannelType() != null && channel.getChannelType().getValue() != null) {
                    contentViewHolder.setContentLongClickListener(new TaskStateMenuPresenter(this, viewModel, channel.getChannelType().getValue()));
                } else {
                    contentViewHolder.setContentLongClickListener(new TaskStateMenuPresenter(this, viewModel, null));
                }
                contentViewHolder.setForwardListener(new TaskClickListener(this));
                break;
            case GENERAL:
                ChannelContentTypeGeneralBinding generalBinding = (ChannelContentTypeGeneralBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_holder_content_type_general, null, false);
                view = generalBinding.getRoot();
                contentViewHolder = new ContentGeneralViewHolder(this, generalBinding, false, identifier, false, false, Glide.with(this));
                break;
            case NEWS:
                ChannelContentNewsBinding newsBinding = (ChannelContentNewsBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_holder_content_type_news, null, false);
                view = newsBinding.getRoot();
                contentViewHolder = new ContentNewsViewHolder(this, newsBinding, false, identifier, true, Glide.with(this));
                break;
        }

        if (contentViewHolder == null) {
            return;
        }

        // Non-members get only the type-specific listeners.
        if (isMember) {
            contentViewHolder.setReservedClickListener(new ContentClickListener(this));
            contentViewHolder.setContentClickListener(new ContentReactor(this, viewModel));
            contentViewHolder.setOpenListener(new OpenAction(this));
            contentViewHolder.setItemClickListener(new ContentCommentsClickListener(this));
            contentViewHolder.setFollowListener(new ContentCommentsClickListener(this));
            contentViewHolder.setNotificationsListener(new EditAction(this, viewModel));
            contentViewHolder.setReactionListener(new LocationAttachmentClickListener(this));
            contentViewHolder.setShareLinkListener(new LoadChannelsAction(this));
            contentViewHolder.setDeleteListener(new ContentActionHandler(this, viewModel, true));
            contentViewHolder.setEditListener(new ContentEditClickHandler(this));
        }

        // Binds the contentView field set by the content observer, not the content argument.
        contentViewHolder.bindContent(contentView, false);

        // The root is added only after binding, so the row appears already filled.
        tableLayout.addView(view);
    }

    /**
     * model must be non-null; its channel and content are read up front and captured by the
     * observer lambda below. For example, a titled channel puts its title in the toolbar, while a
     * null or untitled channel shows the fixed channel_content_detail_title string.
     */
    public final void bindContentView(ContentView model) {
        Channel channel = model.getChannel();
        Content content = model.getContent();


        Toolbar toolbar = findViewById(R.id.toolbar);
        if (channel != null && channel.getTitle() != null)
            toolbar.setTitle(channel.getTitle());
        else
            toolbar.setTitle(R.string.channel_content_detail_title);

        // With a workspace id, binding waits for the workspace name and reruns on every non-null
        // name, ignoring null names. Without one, bindContent runs at once and is passed the
        // workspace id, which was null on the check.
        if (viewModel.getWorkspaceId() != null) {
            viewModel.getWorkspaceNameLiveData().observe(this, currentWorkspaceName -> {
                if (currentWorkspaceName != null) {
                    bindContent(channel, content, currentWorkspaceName);
                }
            });
        } else {
            bindContent(channel, content, viewModel.getWorkspaceId());
        }
    }

    /**
     * Shows an error dialog whose OK button only dismisses it, styled from AppPreferences. Nothing
     * is shown once the activity is finishing, since the screen is already going away.
     */
    public final void showErrorDialog(final String error) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChannelContentDetailActivity.this, AppPreferences.instance.getAlertDialogStyle());
            builder.setTitle(getString(R.string.error));
            builder.setMessage(error);
            builder.setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
        }
    }

    /**
     * Same dialog as showErrorDialog, except that OK finishes the activity; it is used when the
     * content is gone (a 404 or empty data).
     */
    public final void showErrorDialogAndFinish(final String error) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChannelContentDetailActivity.this, AppPreferences.instance.getAlertDialogStyle());
            builder.setTitle(getString(R.string.error));
            builder.setMessage(error);
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> finish());
            builder.create().show();
        }
    }

    @Override
    public void onBackPressed() {
        // When a channel id was given, the user returns to that channel instead of to whatever
        // screen lies below.
        if (this.channelId != null) {
            ActivityNavigator.openChannel(this, channelId, true);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_content_detail);
        binding.setThemeColorPalette(detailViewModel.getValue());

        // Saved state takes precedence over the intent. Any exception while reading, such as an
        // intent without extras, is logged and leaves the fields at their defaults.
        try {
            if (savedInstanceState != null) {
                contentId = savedInstanceState.getString("ARG_CONTENT_ID");
                channelId = savedInstanceState.getString("ARG_CHANNEL_ID");
                // onSaveInstanceState writes the channel id and the badge flag as well, so both
                // survive recreation.
                clearBadge = savedInstanceState.getBoolean("ARG_CLEAR_BADGE", false);
            } else {
                contentId = getIntent().getExtras().getString("ARG_CONTENT_ID");
                channelId = getIntent().getExtras().getString("ARG_CHANNEL_ID");
                clearBadge = getIntent().getExtras().getBoolean("ARG_CLEAR_BADGE", false);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        // Runs on every creation, including recreation from saved state; the channel notification
        // is removed only when clearBadge is true.
        channelViewModel.getValue().removeContentNotifications(contentId);
        if (clearBadge) {
            channelViewModel.getValue().removeNotification(channelId);
        }

        // Without a content id nothing can be loaded, so the screen closes before the toolbar or
        // the view model is touched.
        if (contentId == null) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the observer is registered, because this call is what assigns viewModel.
        loadViewModel(contentId);

        viewModel.getContentLiveData().observe(this, resource -> {
            switch (resource.status) {
                case ERROR:
                    // Only code 404 is treated as deleted content and closes the screen. Any other
                    // error, or a null code, shows the message and keeps the screen open.
                    if (resource.code != null && resource.code.equals(404)) {
                        showErrorDialogAndFinish(getString(R.string.content_deleted_error));
                    } else {
                        showErrorDialog(resource.message);
                    }
                    break;
                case LOADING:
                    findViewById(R.id.ryt_progress_bar).setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    findViewById(R.id.ryt_progress_bar).setVisibility(View.GONE);
                    // A success with no data is handled the same way as a 404.
                    if (resource.data == null) {
                        showErrorDialogAndFinish(getString(R.string.content_deleted_error));
                        return;
                    }

                    contentView = (ContentView) resource.data;
                    Channel channel = contentView.getChannel();
                    // Computed before bindContentView so that bindContent attaches the member
                    // listeners. For example, APPROVED gives true, while any other state or a null
                    // channel gives false.
                    isMember = channel != null && channel.getChannelMemberState() == ChannelMemberState.APPROVED;

                    bindContentView(contentView);
                    // Rebuilds the options menu now that the content has loaded.
                    invalidateOptionsMenu();
                    break;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here; MenuHelper.setupMenu receives the menu as given.
        MenuHelper.setupMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up mirrors onBackPressed: it goes to the channel when channelId is known, and otherwise
        // finishes.
        if (id == android.R.id.home) {
            if (this.channelId != null) {
                ActivityNavigator.openChannel(this, channelId, true);
            } else {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the three keys that onCreate reads back from saved state.
        try {
            outState.putSerializable("ARG_CONTENT_ID", contentId);
            outState.putString("ARG_CHANNEL_ID", channelId);
            outState.putBoolean("ARG_CLEAR_BADGE", clearBadge);
        } catch (Exception e) {
            Logger2.error(e);
            outState = new Bundle();
        }
        super.onSaveInstanceState(outState);
    }

}
