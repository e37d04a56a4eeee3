/*
 * Shows a news post in full: header image, title, author, creation time, an HTML body in a
 * WebView, and like and comment controls. onCreate reads the content id, creates the view model
 * through loadViewModel and observes two LiveData streams. The content stream runs bindDetails,
 * updateActions and bindFollowing in that order on success; the attachment stream fills the header
 * image. updateActions sets isMember and bindFollowing sets following, then rebuilds the menu so
 * that onPrepareOptionsMenu applies the member-only items and the follow check. Menu and click
 * actions call the view model and show a toast on error.
 */
package com.l4b.app.channels;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.text.SimpleDateFormat;

import org.koin.java.KoinJavaComponent;

import unnamed.ActivityNavigator;
import unnamed.AppDatabaseUtils;
import unnamed.Logger2;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.ChannelsAnalytics;
import androidx.lifecycle.Observer;
import unnamed.DateFormatHelper;
import unnamed.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import unnamed.MenuHelper;
import unnamed.Resource;
import androidx.core.content.ContextCompat;
import unnamed.ShareWithLinkHelper;

public class ChannelContentNewsDetailActivity extends ChannelContentNewsDetailActivityInject {

    /**
     * Resolved lazily; onReport, onHide and onRefresh are called on it after a successful
     * unfollow, a successful follow and a share, respectively.
     */
    public Lazy<ChannelsAnalytics> newsViewModel = KoinJavaComponent.inject(ChannelsAnalytics.class);

    /**
     * Assigned in onCreate; bindDetails later writes the channel title into it.
     */
    public Toolbar toolbar;
    public TextView titleView;
    public String contentId;
    /**
     * Recomputed by updateActions on every content load; it drives the actions row and the
     * visibility of the share, notifications and report menu items.
     */
    public Boolean isMember = false;
    /**
     * Copied from the content in bindFollowing; it decides whether the notifications item
     * unfollows or follows, and sets that item's check mark.
     */
    public Boolean following = false;

    /**
     * Shows the like and comment controls only to approved members; non-members get both the
     * actions row and the counts row hidden. For example, a member with 3 comments sees the counts
     * row and a comment label using the plural for 3, while a member with no comments has the
     * counts row hidden.
     */
    public final void updateActions(Channel channel, Content content) {
        isMember = channel != null && channel.getChannelMemberState() == ChannelMemberState.APPROVED;

        LinearLayout lely_actions = findViewById(R.id.lly_actions);
        RelativeLayout relative_layout_count = findViewById(R.id.rly_counts);

        if (isMember) {
            lely_actions.setVisibility(View.VISIBLE);

            // The reaction count is read but not added; the like total stays zero.
            int likeCount = 0;
            if (content.getReactions() != null && content.getReactions().getReactionCount() != null) content.getReactions().getReactionCount();
            int commentCount = 0;
            // A null comment count counts as zero.
            if (content.getComments() != null) commentCount += content.getComments();

            TextView lbl_like_count_text = findViewById(R.id.lbl_like_count);
            lbl_like_count_text.setText(getResources().getQuantityString(R.plurals.channel_content_like, likeCount, likeCount));
            TextView lbl_comment_count = findViewById(R.id.lbl_comment_count);
            lbl_comment_count.setText(getResources().getQuantityString(R.plurals.channel_content_comments, commentCount, commentCount));
            TextView lbl_like = findViewById(R.id.lbl_like);
            ImageView iv_like = findViewById(R.id.iv_like);

            // The counts row is hidden when the sum is below 1.
            relative_layout_count.setVisibility((likeCount + commentCount) < 1 ? View.GONE : View.VISIBLE);

            lbl_like_count_text.setVisibility(View.GONE);
            lbl_comment_count.setVisibility(commentCount >= 1 ? View.VISIBLE : View.GONE);

            // Any entry in reactedWith marks the post as liked, which switches to the filled star
            // and the secondary label color.
            boolean liked = false;
            if (content.getReactions() != null && content.getReactions().getReactedWith() != null) {
                liked = content.getReactions().getReactedWith().size() > 0;
            }

            iv_like.setImageResource(liked ? R.drawable.thank_star_filled : R.drawable.thank_star);
            iv_like.setColorFilter(liked ? ContextCompat.getColor(this, R.color.tertiary) : ContextCompat.getColor(this, R.color.tertiary));
            lbl_like.setTextColor(liked ? ContextCompat.getColor(this, R.color.secondary) : ContextCompat.getColor(this, R.color.text_secondary));
        } else {
            lely_actions.setVisibility(View.GONE);
            relative_layout_count.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the static parts of the detail view and reveals ll_main, which onCreate hid until data
     * arrives. content must be non-null, because its fields are read first.
     */
    public final void bindDetails(Channel channel, Content content, UserView user) {
        TextView nameView = findViewById(R.id.lbl_name);
        TextView geoView = findViewById(R.id.lbl_geo);
        TextView timeView = findViewById(R.id.lbl_time);
        WebView webView = findViewById(R.id.wv_content);
        findViewById(R.id.lyt_location).setVisibility(View.GONE);

        titleView = findViewById(R.id.tv_title);
        String name = "";

        // When user is non-null its persona is dereferenced; without a display name, the name
        // label is left empty.
        if (user != null && user.getPersona().getDisplayName() != null) {
            name = getString(R.string.content_detail_post_by, user.getPersona().getDisplayName());
        }

        nameView.setText(name);

        if (content.getCreatedAt() != null) {
            SimpleDateFormat format;
            // Posts created today show only the time, while older ones show date and time; both
            // get a trailing space.
            if (DateFormatHelper.isToday(content.getCreatedAt())) {
                format = AppDatabaseUtils.createTimeFormat();
                timeView.setText(format.format(content.getCreatedAt()) + " ");
            } else {
                format = AppDatabaseUtils.createDateTimeFormat();
                timeView.setText(format.format(content.getCreatedAt()) + " ");
            }
        }

        View time = findViewById(R.id.ll_time);
        // Tapping the time row opens the content info screen for this channel and content.
        time.setOnClickListener(view -> {
            ActivityNavigator.openContentInfo(this, channel, content);
        });

        // The body is loaded as HTML with no base URL, and JavaScript is then switched off in the
        // WebView's settings.
        webView.loadDataWithBaseURL(null, content.getDescription(), "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(false);

        // The title is parsed as HTML before display.
        if (content != null && content.getTitle() != null)
            titleView.setText(Html.fromHtml(content.getTitle()));

        // The toolbar title becomes the channel title; onCreate had set it to empty so that
        // nothing shows before the load.
        if (channel != null) {
            String title = channel.getTitle();

            toolbar.setTitle(title);
        }

        findViewById(R.id.ll_main).setVisibility(View.VISIBLE);
    }

    /**
     * Stores the follow state and rebuilds the menu so that onPrepareOptionsMenu can apply it. The
     * location check needs both lat and lng to be non-null and non-zero, so lat 0 with lng 12
     * gives false.
     */
    public final void bindFollowing(Content content) {
       following = content.getFollowing();

       boolean geolocationInfo = false;
       if (content.getLat() != null
       && content.getLat() != 0
       && content.getLng() != null
       && content.getLng() != 0) {
           geolocationInfo = true;
       }

       Boolean hasLocationInfo = geolocationInfo;

       invalidateOptionsMenu();
   }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DateFormatter.refreshDates(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_news_details);

        try {
            // Saved state wins only when it actually holds the id; otherwise the intent extra is
            // used. Any exception, such as missing extras, leaves contentId null.
            if (savedInstanceState != null && savedInstanceState.containsKey("ARG_CONTENT_ID")) {
                contentId = savedInstanceState.getString("ARG_CONTENT_ID");
            } else {
                contentId = getIntent().getExtras().getString("ARG_CONTENT_ID");
            }
        } catch(Exception e) {
            contentId = null;
            Logger2.error(e);
        }

        if (contentId == null) {
            Logger2.error("Unable to open channel content detail view");
            finish();
        }

        toolbar = findViewById(R.id.toolbar);
        // The title starts empty and is set once the channel loads.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The main content stays hidden until bindDetails shows it.
        findViewById(R.id.ll_main).setVisibility(View.GONE);

        // Assigns viewModel, so it must come before the observers below.
        loadViewModel(contentId);

        // Only SUCCESS is handled; loading and error states leave the view unchanged. The binders
        // run in this order so that isMember and following are both set before bindFollowing
        // rebuilds the menu.
        viewModel.getContentLiveData().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Content content = ((ContentView) resource.data).getContent();
                    Channel channel = ((ContentView) resource.data).getChannel();
                    UserView user = ((ContentView) resource.data).getUser();

                    Integer commentCount = content.getComments();

                    bindDetails(channel, content, user);
                    updateActions(channel, content);
                    bindFollowing(content);
                    break;
            }
        });

        viewModel.getAttachmentLiveData().observe(this, resource -> {

            // On success the attachment file is loaded with a center crop; error and loading both
            // show the placeholder image.
            ImageView imageView = findViewById(R.id.iv_header);

            switch (resource.status) {
                case SUCCESS:
                    CenterCrop transform = new CenterCrop();
                    RequestOptions requestOptions = new RequestOptions().transform(transform);
                    Glide.with(this).load(((Attachment) resource.data).getFile())
                            .apply(requestOptions)
                            .into(imageView);
                    break;
                case ERROR:
                case LOADING:
                    imageView.setImageResource(R.drawable.image_placeholder);
            }

        });

        findViewById(R.id.lly_like).setOnClickListener(view -> {
            // Each tap starts a new like request with its own observer; only errors are surfaced,
            // as a toast.
            viewModel.reactToContent(contentId, ContentActionType.LIKE).observe(this, resource -> {
                switch (resource.status) {
                    case ERROR:
                        Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
                        break;
                }
            });
        });

        findViewById(R.id.lbl_like_count).setOnClickListener(view -> {
            // Opens the reactions list for this content.
            startActivity(ContentReactionsActivity.intentBuilder.createIntent(this, contentId));
        });

        findViewById(R.id.lly_comment).setOnClickListener(view -> {
            // Comments open with request code 16, so onActivityResult runs when they close; the
            // comment count label does the same.
            startActivityForResult(ChannelCommentsActivity.createIntent(this, contentId, false, ""), 16);
        });

        findViewById(R.id.lbl_comment_count).setOnClickListener(view -> {
            startActivityForResult(ChannelCommentsActivity.createIntent(this, contentId, false, ""), 16);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's own menu resource before MenuHelper.setupMenu adjusts it.
        getMenuInflater().inflate(R.menu.activity_channel_content_detail, menu);
        MenuHelper.setupMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu: the follow item's check mirrors following, and
        // the share, notifications and report items are visible only to members.
        MenuItem follow = menu.findItem(R.id.menu_notifications);
        follow.setChecked(following);

        MenuItem share = menu.findItem(R.id.menu_share_to_link);
        share.setVisible(isMember ? true : false);

        menu.findItem(R.id.menu_notifications).setVisible(isMember ? true : false);
        menu.findItem(R.id.menu_report).setVisible(isMember ? true : false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.menu_notifications) {
            LiveData data;
            Observer observer;
            // When following, the item unfollows; otherwise it calls getContentFollower. Each
            // success calls a different method on newsViewModel.
            if (following) {
                data = viewModel.unfollowContent(contentId);
                observer = (Observer<Resource>) resource -> {
                    if (resource.status == Status.ERROR) {
                        Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
                    } else if (resource.status == Status.SUCCESS) {
                        newsViewModel.getValue().onReport();
                    }
                };
            } else {
                data = viewModel.getContentFollower(contentId);
                observer = (Observer<Resource>) resource -> {
                    if (resource.status == Status.ERROR) {
                        Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
                    } else if (resource.status == Status.SUCCESS) {
                        newsViewModel.getValue().onHide();
                    }
                };
            }

            // following itself is not changed here; it updates only when a new content value
            // reaches bindFollowing.
            data.observe(this, observer);
            return true;
        }

        if (id == R.id.menu_share_to_link) {
            // Shares the ContentView currently held by the content LiveData.
            ContentView detailedContent = (ContentView) viewModel.getContentLiveData().getValue().data;
            newsViewModel.getValue().onRefresh();

            ShareWithLinkHelper.Companion.shareContent(this, detailedContent);
            return true;
        }

        if (id == R.id.menu_report) {
            // Requests the content action for this id and shows a toast on error; execution then
            // falls through to the superclass handler.
            viewModel.getContentAction(contentId).observe(this, resource -> {
                if (resource.status == Status.ERROR) {
                    Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
                }
            });

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Only the content id is saved; onCreate reads it back when the key is present.
            outState.putString("ARG_CONTENT_ID", contentId);
        } catch (Exception e) {
            Logger2.error(e);
            outState = new Bundle();
        }
        super.onSaveInstanceState(outState);
    }

}
