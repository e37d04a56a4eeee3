/*
 * Shows one channel content item. The content UUID comes from saved state or from the launching
 * intent extra, and a Koin-provided ContentViewModel is built with it. LiveData from the view
 * model for content, membership, abuse-reported state, following state and the header attachment
 * then drives the toolbar, header image, HTML body, reaction and comment row, and options menu.
 * Menu items exist only after onCreateOptionsMenu, so both the observers and that method set their
 * visibility. A content update calls invalidateOptionsMenu to rebuild the menu from the current
 * values. Click handlers read the content value held at click time and hand it to separate action
 * classes.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.l4b.app.analytics.AnalyticsHelper;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import unnamed.ActivityNavigator;
import unnamed.AppDatabaseUtils;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import unnamed.ContentActionClickListener;
import unnamed.ContentCommentsClickListener;
import unnamed.ContentViewModel;
import androidx.core.content.ContextCompat;
import unnamed.EditAction;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadChannelsAction;
import unnamed.Logger2;
import unnamed.MenuHelper;
import androidx.lifecycle.Observer;
import unnamed.OpenAction;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.request.RequestOptions;
import unnamed.Resource;
import kotlin.jvm.internal.Ref;

public final class ContentDetailNewsActivity extends AppCompatActivity {
    /**
     * Holds the createIntent factory that starters use to pass the content id under the key
     * onCreate reads.
     */
    public static final Companion Companion = new Companion();
    @NotNull
    public ContentViewModel viewModel;
    /**
     * These stay null until onCreateOptionsMenu runs. The observers null-check them because
     * LiveData can emit before the menu is inflated. subscribeItem is only checked, never assigned
     * here.
     */
    public MenuItem shareToLinkItem;
    public MenuItem subscribeItem;
    public MenuItem notificationsItem;
    public MenuItem reportMenuItem;

    @NotNull
    public final ContentViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_content_detail_news);
        // A mutable holder is shared with ContentUuidParameters, so Koin reads the uuid through it
        // when the view model definition is resolved.
        Ref.ObjectRef uuid = new Ref.ObjectRef();
        uuid.element = null;

        try {
            // Saved state is read first, so a recreated activity keeps the id written by
            // onSaveInstanceState even if the intent differs.
            if (savedInstanceState != null && savedInstanceState.containsKey("ARG_CONTENT_UUID")) {
                uuid.element = savedInstanceState.getString("ARG_CONTENT_UUID");
            } else {
                // Missing extras throw here and are logged below.
                uuid.element = this.getIntent().getExtras().getString("ARG_CONTENT_UUID");
            }
        } catch (Exception e) {
            Logger2.e(e);
        }

        CharSequence contentUuid = (String) uuid.element;
        // A null and an empty id are both treated as missing: the failure is logged and finish is
        // requested.
        if (contentUuid == null || contentUuid.length() == 0) {
            Logger2.log("Unable to open channel content detail view");
            this.finish();
        }

        // The view model is keyed to this activity's ViewModelStore with the uuid as its only
        // definition parameter. It therefore survives configuration changes, and its LiveData
        // values persist across recreation.
        this.viewModel = (ContentViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ContentViewModel.class), new ContentUuidParameters(uuid));
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // The title is blanked until content arrives. bindHeader then sets the channel title.
        toolbar.setTitle("");
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only SUCCESS updates the screen. Loading and error results leave whatever was shown
        // before. Any missing level (data, user view, user) becomes a null argument, which
        // bindHeader and renderActions handle.
        this.viewModel.getContentLiveData().observe(this, new Observer<Resource<ContentView>>() {
            @Override
            public final void onChanged(Resource<ContentView> content) {
                Status status = content != null ? content.status : null;
                if (status != null) {
                    switch (status) {
                        case SUCCESS: {
                            ContentView data = content.data;
                            Channel channel = data != null ? data.getChannel() : null;
                            data = content.data;
                            Content detail = data != null ? data.getContent() : null;
                            data = content.data;
                            User creator = null;
                            if (data != null) {
                                UserView userView = data.getUser();
                                if (userView != null) {
                                    creator = userView.getUser();
                                }
                            }

                            ContentDetailNewsActivity.this.bindHeader(channel, detail, creator);
                            ContentDetailNewsActivity.this.renderActions(channel, detail);
                            // Rebuilding the menu makes onCreateOptionsMenu re-apply the current
                            // membership, following and report values.
                            ContentDetailNewsActivity.this.invalidateOptionsMenu();
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });

        // areEqual against true maps a null value to false, so all three items are hidden until
        // membership is known to be true.
        this.viewModel.getMembershipState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isMember) {
                MenuItem menuItem = ContentDetailNewsActivity.this.shareToLinkItem;
                if (menuItem != null) {
                    menuItem.setVisible(Intrinsics.areEqual(isMember, true));
                }

                menuItem = ContentDetailNewsActivity.this.subscribeItem;
                if (menuItem != null) {
                    menuItem.setVisible(Intrinsics.areEqual(isMember, true));
                }

                menuItem = ContentDetailNewsActivity.this.notificationsItem;
                if (menuItem != null) {
                    menuItem.setVisible(Intrinsics.areEqual(isMember, true));
                }
            }
        });

        // The report item is shown only when the reported value is exactly true. Null or false
        // hides it.
        this.viewModel.getAbuseReportedState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isReported) {
                MenuItem menuItem = ContentDetailNewsActivity.this.reportMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(Intrinsics.areEqual(isReported, true));
                }
            }
        });

        // The notifications item's checked state mirrors the following value, with null counting
        // as unchecked.
        this.viewModel.getFollowingState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isFollowing) {
                MenuItem menuItem = ContentDetailNewsActivity.this.notificationsItem;
                if (menuItem != null) {
                    menuItem.setChecked(Intrinsics.areEqual(isFollowing, true));
                }
            }
        });

        ImageView ivHeader = (ImageView) this.findViewById(R.id.iv_header);
        // The header stays hidden until an attachment loads with a file.
        ivHeader.setVisibility(View.GONE);

        // Traced by case: SUCCESS with a file loads it and shows the view. SUCCESS without a file
        // hides it. ERROR hides it and sets the placeholder. LOADING sets the placeholder without
        // changing visibility. A null status hides it and sets the placeholder. Any other status
        // changes nothing.
        this.viewModel.getAttachmentLiveData().observe(this, new Observer<Resource<Attachment>>() {
            @Override
            public final void onChanged(Resource<Attachment> attachmentResource) {
                Status status = attachmentResource != null ? attachmentResource.status : null;
                if (status != null) {
                    switch (status) {
                        case SUCCESS: {
                            // CenterInside scales an oversized image down to fit inside the view,
                            // keeps its aspect ratio and does not crop.
                            RequestOptions requestOptions = (RequestOptions) new RequestOptions().transform(new CenterInside());
                            Attachment attachment = attachmentResource.data;
                            File file = attachment != null ? attachment.getFile() : null;
                            if (file == null) {
                                ivHeader.setVisibility(View.GONE);
                                return;
                            }

                            Glide.with(ContentDetailNewsActivity.this).load(attachment.getFile()).apply(requestOptions).into(ivHeader);
                            ivHeader.setVisibility(View.VISIBLE);
                            return;
                        }
                        case ERROR:
                            ivHeader.setVisibility(View.GONE);
                            break;
                        case LOADING:
                            break;
                        default:
                            return;
                    }
                } else {
                    ivHeader.setVisibility(View.GONE);
                }

                // Reached only for ERROR, LOADING and a null status, because both SUCCESS paths
                // return early.
                ivHeader.setImageResource(R.drawable.placeholder);
            }
        });

        // The like area consumes taps without doing anything.
        this.findViewById(R.id.lly_like).setOnClickListener(NoOpClickListener.NO_OP);

        // The click reads the content held by the LiveData at tap time, not the value from bind
        // time.
        this.findViewById(R.id.lbl_like_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                OpenAction action = new OpenAction(ContentDetailNewsActivity.this);
                Resource resource = (Resource) ContentDetailNewsActivity.this.getViewModel().getContentLiveData().getValue();
                action.onClick((ContentView) resource.data);
            }
        });

        // The comment area and the comment count below both open comments for the current content.
        this.findViewById(R.id.lly_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ContentCommentsClickListener commentsListener = new ContentCommentsClickListener(ContentDetailNewsActivity.this);
                Resource resource = (Resource) ContentDetailNewsActivity.this.getViewModel().getContentLiveData().getValue();
                commentsListener.onClick((ContentView) resource.data);
            }
        });

        this.findViewById(R.id.lbl_comment_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ContentCommentsClickListener commentsListener = new ContentCommentsClickListener(ContentDetailNewsActivity.this);
                Resource resource = (Resource) ContentDetailNewsActivity.this.getViewModel().getContentLiveData().getValue();
                commentsListener.onClick((ContentView) resource.data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported on every resume, including each return from another screen.
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameChannelRSSContent);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
        if (outState != null) {
            outState.putString("ARG_CONTENT_UUID", this.viewModel.getContentId());
        }

        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        this.getMenuInflater().inflate(R.menu.activity_channel_content_detail, menu);
        // Menu setup runs before the items are looked up.
        MenuHelper.setupMenu(menu);
        this.shareToLinkItem = menu.findItem(R.id.menu_share_to_link);
        this.notificationsItem = menu.findItem(R.id.menu_notifications);
        this.reportMenuItem = menu.findItem(R.id.menu_report);
        // Current state is applied to the fresh items, since the observers do not fire again.
        boolean isMember = Intrinsics.areEqual(this.viewModel.getMembershipState().getValue(), true);
        if (this.shareToLinkItem != null) {
            this.shareToLinkItem.setVisible(isMember);
        }

        if (this.notificationsItem != null) {
            this.notificationsItem.setVisible(isMember);
            this.notificationsItem.setChecked(Intrinsics.areEqual(this.viewModel.getFollowingState().getValue(), true));
        }

        if (this.reportMenuItem != null) {
            this.reportMenuItem.setVisible(Intrinsics.areEqual(this.viewModel.getAbuseReportedState().getValue(), true));
        }

        // Without these settings, the freshly inflated items would keep their XML defaults until
        // the next LiveData change.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@Nullable MenuItem item) {
        // contentView is null when nothing has loaded yet. In that case the three content actions
        // do nothing, but the item is still reported as handled.
        Resource resource = (Resource) this.viewModel.getContentLiveData().getValue();
        ContentView contentView = resource != null ? (ContentView) resource.data : null;
        boolean handled = true;
        // A null item gives a null id, which falls through to the superclass.
        Integer itemId = item != null ? item.getItemId() : null;
        // The up button closes this screen instead of navigating to a parent activity.
        if (itemId != null && itemId == android.R.id.home) {
            this.finish();
        } else if (itemId != null && itemId == R.id.menu_share_to_link) {
            if (contentView != null) {
                LoadChannelsAction loadChannel = new LoadChannelsAction(this);
                loadChannel.onClick(contentView);
            }
        } else if (itemId != null && itemId == R.id.menu_notifications) {
            if (contentView != null) {
                // The notifications item hands both the current content and the view model to
                // EditAction.
                EditAction editAction = new EditAction(this, this.viewModel);
                editAction.onClick(contentView);
            }
        } else if (itemId != null && itemId == R.id.menu_report) {
            if (contentView != null) {
                // The report item hands the content and the view model to
                // ContentActionClickListener.
                ContentActionClickListener contentActionClickListener = new ContentActionClickListener(this, this.viewModel);
                contentActionClickListener.onClick(contentView);
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Called on each content SUCCESS. The toolbar title changes only when a channel is present, so
     * otherwise the previous title stays.
     */
    public final void bindHeader(Channel channel, Content content, User creator) {
        if (channel != null) {
            Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
            toolbar.setTitle(channel.getTitle());
        }

        TextView lblName = (TextView) this.findViewById(R.id.lbl_name);
        TextView lblTime = (TextView) this.findViewById(R.id.lbl_time);
        WebView wvContent = (WebView) this.findViewById(R.id.wv_content);
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
        String creatorName = creator != null ? creator.getDisplayName() : null;
        if (creatorName == null) {
            lblName.setText("");
        } else {
            // The name is inserted into the content_detail_post_by string resource. With no
            // creator or no display name, the label is cleared instead.
            lblName.setText(this.getString(R.string.content_detail_post_by, creator.getDisplayName()));
        }

        Date createdAt = content != null ? content.getCreatedAt() : null;
        if (createdAt == null) {
            lblTime.setText("");
        } else {
            // A formatter is created on each call from AppDatabaseUtils.createDateTimeFormat.
            lblTime.setText(AppDatabaseUtils.createDateTimeFormat().format(content.getCreatedAt()));
        }

        // The listener captures this call's channel and content. Each later bind replaces it with
        // the newer values.
        this.findViewById(R.id.ll_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityNavigator.navigate(ContentDetailNewsActivity.this, channel, content);
            }
        });

        // The title is parsed as HTML. When it is null, tvTitle keeps its previous text.
        if ((content != null ? content.getTitle() : null) != null) {
            tvTitle.setText(Html.fromHtml(content.getTitle()));
        }

        // The description is loaded as UTF-8 HTML with no base URL and no history URL.
        wvContent.loadDataWithBaseURL(null, content != null ? content.getDescription() : null, "text/html", "utf-8", null);
        WebSettings settings = wvContent.getSettings();
        // JavaScript is switched off in this WebView's settings.
        settings.setJavaScriptEnabled(false);
    }

    /**
     * Shows or hides the action and count rows based on the channel membership state, and fills in
     * the counts and like styling.
     */
    public final void renderActions(Channel channel, Content content) {
        ChannelMemberState memberState = channel != null ? channel.getChannelMemberState() : null;
        // Actions and counts are only shown to approved members.
        boolean subscribed = memberState == ChannelMemberState.APPROVED;
        LinearLayout llyActions = (LinearLayout) this.findViewById(R.id.lly_actions);
        RelativeLayout rlyCounts = (RelativeLayout) this.findViewById(R.id.rly_counts);
        if (subscribed) {
            llyActions.setVisibility(View.VISIBLE);
            Reactions reactions = content != null ? content.getReactions() : null;
            Integer reactionCount = reactions != null ? reactions.getReactionCount() : null;
            // Missing reactions or a missing count is treated as zero likes.
            int likeCount = reactionCount != null ? reactionCount : 0;
            Integer comments = content != null ? content.getComments() : null;
            int commentCount = comments != null ? comments : 0;
            // The combined total drives the counts row. For example, 0 likes and 2 comments give a
            // total of 2: the row is shown, the like label is invisible and the comment label is
            // visible.
            int count = likeCount + commentCount;
            TextView lblLikeCount = (TextView) this.findViewById(R.id.lbl_like_count);
            lblLikeCount.setText(this.getResources().getQuantityString(R.plurals.channel_content_like, likeCount, Integer.valueOf(likeCount)));
            TextView lblCommentCount = (TextView) this.findViewById(R.id.lbl_comment_count);
            lblCommentCount.setText(this.getResources().getQuantityString(R.plurals.channel_content_comments, commentCount, Integer.valueOf(commentCount)));
            TextView lblLike = (TextView) this.findViewById(R.id.lbl_like);
            ImageView ivLike = (ImageView) this.findViewById(R.id.iv_like);
            if (count < 1) {
                // INVISIBLE keeps the row's layout space, unlike the GONE used for non-members.
                rlyCounts.setVisibility(View.INVISIBLE);
            } else {
                rlyCounts.setVisibility(View.VISIBLE);
            }

            if (likeCount < 1) {
                lblLikeCount.setVisibility(View.INVISIBLE);
            } else {
                lblLikeCount.setVisibility(View.VISIBLE);
            }

            if (commentCount < 1) {
                lblCommentCount.setVisibility(View.INVISIBLE);
            } else {
                lblCommentCount.setVisibility(View.VISIBLE);
            }

            Reactions starReactions = content != null ? content.getReactions() : null;
            List<String> stars = starReactions != null ? starReactions.getReactedWith() : null;
            // A non-empty reactedWith list switches to the filled star with the secondary text
            // color. For example, a list of one entry gives starCount 1 and the filled style. The
            // icon tint is tertiary in both branches.
            int starCount = stars != null ? stars.size() : 0;
            int textColor;
            if (starCount > 0) {
                ivLike.setImageResource(R.drawable.thank_star_filled);
                ivLike.setColorFilter(ContextCompat.getColor(this, R.color.tertiary));
                textColor = R.color.secondary;
            } else {
                ivLike.setImageResource(R.drawable.thank_star);
                ivLike.setColorFilter(ContextCompat.getColor(this, R.color.tertiary));
                textColor = R.color.text_secondary;
            }

            lblLike.setTextColor(ContextCompat.getColor(this, textColor));
        } else {
            // Anything other than APPROVED, including a null channel, removes both rows from the
            // layout.
            llyActions.setVisibility(View.GONE);
            rlyCounts.setVisibility(View.GONE);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @Nullable String contentId) {
            Intent intent = new Intent(context, ContentDetailNewsActivity.class);
            intent.putExtra("ARG_CONTENT_UUID", contentId);
            return intent;
        }
    }
}
