/*
 * Shows one channel content item with its comment thread and lets the user post text or file
 * comments on it. onCreate reads the content id, channel id, comment uuid and flags from saved
 * state or the launching intent, and finishes at once without a content id. It then binds the
 * layout to the injected view model and presenter, puts the content detail fragment in its
 * container and observes the comment stream. Each comment update toggles the loader, empty and
 * load-more views, marks a comment matching commentUuid as focused, and scrolls either to it or,
 * once, to the bottom. Sending goes through postComment, which checks connectivity, posts via the
 * view model and maps error types to dialogs. Picking an attachment and a successful post drive a
 * stepped margin animation on the root layout through a shared Handler.
 */
package com.l4b.app.channels;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.analytics.AnalyticsHelper;
import com.l4b.app.attachments.Attachment;
import com.l4b.app.channels.observers.ChannelCommentsLifecycleObserver;
import com.l4b.app.chats.attachmenthandlers.AddAttachmentActivity;
import com.l4b.app.profile.WorkspaceViewActivity;
import com.l4b.app.repository.models.view.CommentWithUser;
import com.latch.app.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import com.bumptech.glide.Glide;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import unnamed.ActivityNavigator;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppPreferences;
import unnamed.AttachmentPicker;
import unnamed.ChannelsAnalytics;
import unnamed.ThemeColorPalette;
import unnamed.ClickListener;
import androidx.core.content.ContextCompat;
import unnamed.CommentAdapter;
import unnamed.ContentDetailFragment;
import unnamed.ContentViewTracker;
import unnamed.ContextBuilderHolder;
import unnamed.FilePathResolver;
import androidx.fragment.app.FragmentTransaction;
import androidx.databinding.DataBindingUtil;
import kotlin.Lazy;
import unnamed.ListCallback;
import unnamed.ActivityChannelsCommentsBindingBase;
import unnamed.Logger2;

public class ChannelCommentsActivity extends ChannelCommentsActivityInject {

    /**
     * Extra keys used both for the launching intent and for the saved instance state bundle, so
     * onCreate reads the same names from either source.
     */
    public static final String ARG_CONTENT_ID = "ARG_CONTENT_ID";
    public static final String ARG_SHOW_KEYBOARD = "ARG_SHOW_KEYBOARD";
    public static final String ARG_IS_NOTIFICATION = "ARG_IS_NOTIFICATION";
    public static final String ARG_CHANNEL_ID = "ARG_CHANNEL_ID";
    public static final String ARG_COMMENT_UUID = "ARG_COMMENT_UUID";

    /**
     * Request code for the system document picker; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    private static final int SEND_FILE_REQUEST_CODE = 85;

    private ActivityChannelsCommentsBindingBase binding;

    private CommentAdapter adapter;

    private EditText editor;
    private ImageView sendButton;
    private LinearLayout loadMoreLayout;
    private NestedScrollView scrollView;
    private ImageView separatorView;
    private ImageView playButton;
    private RelativeLayout rootLayout;
    private RelativeLayout.LayoutParams editorLayoutParams;
    /**
     * A value of 0 doubles as "not yet captured": startMarginExpansion reads the root layout's
     * left margin only while this is 0. currentMargin is the value that the two margin runnables
     * step by 10.
     */
    private int initialMargin = 0;
    private int currentMargin = 0;

    private String contentId;
    private String channelId;
    private String commentUuid;
    /**
     * Set on start and after a successful post so the next successful comment load scrolls to the
     * bottom once. It is cleared after that scroll and after a failed post.
     */
    private Boolean needsInitialScroll = true;
    private Boolean showKeyboard = false;
    private Boolean isNotification = false;

    private RecyclerView commentsList;
    private AttachmentPicker attachmentHandler;

    /**
     * Resolved lazily through Koin on the first getValue; onCreate binds it to the layout as the
     * presenter.
     */
    private Lazy<ThemeColorPalette> commentViewModel = KoinJavaComponent.inject(ThemeColorPalette.class);
    private Lazy<ChannelsAnalytics> trackerLazy = KoinJavaComponent.inject(ChannelsAnalytics.class);

    /**
     * Full launch intent. With isNotification true and a channel id, leaving the screen opens that
     * channel instead of returning a result to the caller.
     */
    public static Intent createIntent(Context context, String contentId, Boolean shouldShowKeyboard, Boolean isNotification, String channelId, String commentUuid) {
        Intent intent = new Intent(context, ChannelCommentsActivity.class);
        intent.putExtra(ARG_CONTENT_ID, contentId);
        intent.putExtra(ARG_SHOW_KEYBOARD, shouldShowKeyboard);
        intent.putExtra(ARG_IS_NOTIFICATION, isNotification);
        intent.putExtra(ARG_CHANNEL_ID, channelId);
        intent.putExtra(ARG_COMMENT_UUID, commentUuid);
        return intent;
    }

    /**
     * Shorter form without the notification flag and channel id, so onCreate reads false and null
     * for them and handleExit returns a result to the caller.
     */
    public static Intent createIntent(Context context, String contentId, Boolean shouldShowKeyboard, String commentUuid) {
        Intent intent = new Intent(context, ChannelCommentsActivity.class);
        intent.putExtra(ARG_CONTENT_ID, contentId);
        intent.putExtra(ARG_SHOW_KEYBOARD, shouldShowKeyboard);
        intent.putExtra(ARG_COMMENT_UUID, commentUuid);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called on the lazily injected analytics object before any extras are read, so it runs
        // even when the activity then finishes for lack of a content id.
        trackerLazy.getValue().onCancel();

        // Saved state wins over the intent, so runtime changes such as commentUuid cleared by a
        // comment click survive recreation. Any exception is only logged and leaves the fields at
        // their defaults, for example when getExtras() returns null for an intent with no extras.
        try {
            if (savedInstanceState != null) {
                contentId = savedInstanceState.getString(ARG_CONTENT_ID);
                showKeyboard = savedInstanceState.getBoolean(ARG_SHOW_KEYBOARD);
                isNotification = savedInstanceState.getBoolean(ARG_IS_NOTIFICATION);
                channelId = savedInstanceState.getString(ARG_CHANNEL_ID);
                commentUuid = savedInstanceState.getString(ARG_COMMENT_UUID);
            } else {
                contentId = getIntent().getExtras().getString(ARG_CONTENT_ID);
                showKeyboard = getIntent().getExtras().getBoolean(ARG_SHOW_KEYBOARD);
                isNotification = getIntent().getExtras().getBoolean(ARG_IS_NOTIFICATION);
                channelId = getIntent().getExtras().getString(ARG_CHANNEL_ID);
                commentUuid = getIntent().getExtras().getString(ARG_COMMENT_UUID);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        // Without a content id there is nothing to load, so the activity closes before any layout
        // or view model is created.
        if (contentId == null) {
            this.finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_channels_comments);
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);

        setEmptyViewVisible(false);

        // Must run before setViewModel, since viewModel is only assigned inside initViewModel; the
        // content id becomes the Koin parameter for the view model.
        initViewModel(contentId);
        binding.setViewModel(viewModel);
        binding.setPresenter(commentViewModel.getValue());

        getLifecycle().addObserver(new ChannelCommentsLifecycleObserver(contentId));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.channel_comment_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rootLayout = findViewById(R.id.rly);
        playButton = findViewById(R.id.iv_play);
        editor = findViewById(R.id.tv_editor);
        sendButton = findViewById(R.id.iv_send);
        loadMoreLayout = findViewById(R.id.lyt_load_more);
        scrollView = findViewById(R.id.nsv_scroll_view);
        separatorView = findViewById(R.id.iv_separator);

        // reverseLayout is true, so adapter position 0 is drawn at the bottom and scrolling the
        // outer NestedScrollView down reaches it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        commentsList = findViewById(R.id.rv_comments);
        // The list sits inside a NestedScrollView and its height changes with its content, so it
        // is not given a fixed size.
        commentsList.setHasFixedSize(false);
        commentsList.setLayoutManager(mLayoutManager);

        // Clicking any comment clears the focus target, so later list updates skip the focus
        // search and stop jumping back to that comment.
        ClickListener<CommentWithUser> listener = data -> commentUuid = "";
        adapter = new CommentAdapter(this, Glide.with(this), listener);
        commentsList.setAdapter(adapter);

        // When the picker reports an attachment, the root layout's margin starts animating and the
        // play button is hidden.
        attachmentHandler = new AttachmentPicker(this, attachment -> {
            startMarginExpansion();
            playButton.setVisibility(View.GONE);
        }, savedInstanceState, 10);

        // Content detail for the same content id goes into fragment_container through
        // showFragment.
        showFragment(ContentDetailFragment.Companion.newInstance(contentId, true, false));

        // Lifecycle-bound observer; each reload or loadMore delivers a resource with a status, the
        // comment list and a hasMore flag.
        viewModel.observeComments().observe(this, comments-> {
            switch (comments.status) {
                // While loading, the load-more row shows its animation and loses its click
                // listener, so loadMore cannot be triggered again until a success restores it.
                case LOADING:
                    setLoaderVisible(true);
                    setLoadMoreIndicator(true);
                    setCommentsVisible(true);
                    loadMoreLayout.setOnClickListener(null);
                    break;
                case SUCCESS:
                    // Stays -1 when no comment matches commentUuid, which selects the
                    // scroll-to-bottom branch below.
                    int commentIndex = -1;
                    if (comments.data.size() < 1) {
                        setEmptyViewVisible(true);
                        separatorView.setVisibility(View.GONE);
                    } else {
                        setEmptyViewVisible(false);

                        // Every match is flagged, and with duplicate uuids the index of the last
                        // match is kept: matches at positions 2 and 5 leave commentIndex at 5.
                        if (commentUuid != null && !commentUuid.isEmpty()) {
                            for (int i = 0; i < comments.data.size(); i++) {
                                if (comments.data.get(i).getComment().getUuid().equals(commentUuid)) {
                                    comments.data.get(i).setFocus(true);
                                    commentIndex = i;
                                }
                            }
                        }
                        // Focus flags are set on the items before they are handed to the adapter.
                        adapter.submitComments(comments.data, viewModel.getChannelId());

                        //Only show the load more button if there are potentially more results
                        if (comments.hasMore) {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                            loadMoreLayout.setOnClickListener(view -> viewModel.loadMore());
                        } else {
                            loadMoreLayout.setVisibility(View.GONE);
                        }
                    }
                    setCommentsVisible(true);
                    setLoaderVisible(false);
                    setLoadMoreIndicator(false);

                    // The jump to the bottom happens once per needsInitialScroll. For example, a
                    // first load with no target comment scrolls down and clears the flag, so a
                    // later loadMore keeps the user's position.
                    if (needsInitialScroll && commentIndex == -1) {
                        // Posted so the scroll runs after the new items are laid out; scrolling at
                        // once would use the old content height.
                        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
                        needsInitialScroll = false;
                    } else {
                        // getChildAt returns null for -1 or for an index with no laid-out child,
                        // and then nothing is scrolled. The target y is the list's top inside the
                        // scroll view plus the child's top inside the list.
                        if (commentsList != null && commentsList.getChildAt(commentIndex) != null) {
                            float y = commentsList.getY() + commentsList.getChildAt(commentIndex).getY();
                            scrollView.post(() -> scrollView.smoothScrollTo(0, (int) y));
                            commentsList.scrollToPosition(commentIndex);
                        }
                    }
                    break;
                // On error the list stays visible with whatever it already shows, and the empty
                // view is shown as well.
                case ERROR:
                    setLoaderVisible(false);
                    setEmptyViewVisible(true);
                    setLoadMoreIndicator(false);
                    setCommentsVisible(true);
                    break;
            }
        });

        // Setup text watcher and click listeners
        setupTextWatcher();
        setupListeners();
    }

    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Replaces whatever fragment_container holds and records the transaction on the back stack.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 85 with RESULT_OK is acted on; any other code or a cancelled picker is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SEND_FILE_REQUEST_CODE) {
                // The picked URI is resolved to a file path. When no path can be resolved, an
                // error dialog is shown and nothing is posted.
                String path = FilePathResolver.resolve(this, data.getData());
                if (path == null) {
                    showErrorDialog(getString(R.string.error_try_again));
                    return;
                }

                ArrayList<Attachment> attachments = new ArrayList<>();
                // The document is posted as a single File attachment with no text; postComment
                // turns the null text into an empty string.
                attachments.add(new Attachment(Attachment.AttachmentType2.File, path));

                postComment(null, attachments);
            }
        }
    }

    private void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, SEND_FILE_REQUEST_CODE);
    }

    /**
     * The source travels as the "capture_type" extra; the bottom sheet passes 2 for its media item
     * and 0 for camera.
     */
    private void openAttachmentPicker(int source) {
        Intent intent = new Intent(this, AddAttachmentActivity.class);
        intent.putExtra("capture_type", source);
        startActivityForResult(intent, 32);
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        // All values read back in onCreate are written here. If writing fails, super receives a
        // fresh empty bundle instead of the partly filled one.
        try {
            savedState.putString(ARG_CONTENT_ID, contentId);
            savedState.putBoolean(ARG_SHOW_KEYBOARD, showKeyboard);
            savedState.putBoolean(ARG_IS_NOTIFICATION, isNotification);
            savedState.putString(ARG_CHANNEL_ID, channelId);
            savedState.putString(ARG_COMMENT_UUID, commentUuid);
            // The picker's own state goes into the same bundle, and onCreate hands that bundle
            // back to a new picker.
            attachmentHandler.onSaveInstanceState(savedState);
        } catch (Exception e) {
            Logger2.error(e);
            savedState = new Bundle();
        }
        super.onSaveInstanceState(savedState);
    }

    @Override
    public void onStart() {
        // Called before super, with the flag false when the screen starts and true when it stops,
        // each time with the current content id.
        ContentViewTracker.INSTANCE.track(this, contentId, false);
        super.onStart();
    }

    @Override
    public void onStop() {
        ContentViewTracker.INSTANCE.track(this, contentId, true);
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle menu item selection
        int itemId = item.getItemId();

        // The toolbar up arrow leaves the same way as the back key.
        if (itemId == android.R.id.home) {
            handleExit();
        }

        // Every item is reported as handled, so none reaches the default handling in super.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is never called here, so leaving always goes through handleExit.
        handleExit();
    }

    private void handleExit() {
        // When opened from a notification, leaving navigates to channelId and does nothing when it
        // is null. Otherwise the content id is returned to the caller with RESULT_OK before
        // finishing.
        if (isNotification) {
            if (channelId != null) {
                ActivityNavigator.openChannel(this, channelId, true);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra(ARG_CONTENT_ID, contentId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setupListeners() {
        sendButton.setOnClickListener((v) -> {
            // The text is trimmed, so a whitespace-only message is never sent. When online, the
            // editor is cleared right away, before the post result is known.
            String message = editor.getText().toString().trim();

            if (message.length() > 0) {
                if (isNetworkConnected()) {
                    editor.setText("");
                }
                // Offline, postComment shows the no-internet dialog and the unsent text stays in
                // the editor.
                postComment(message, null);
            }
        });

        editor.setOnTouchListener((sender, args) -> {
            //Disallow the touch request for parent scroll on touch of child view
            if (sender.getId() == R.id.tv_editor) {
                sender.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer index bits. On finger lift the parent may
                // intercept again and performClick reports the click. Returning false lets the
                // EditText process the touch as usual.
                switch (args.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        sender.getParent().requestDisallowInterceptTouchEvent(false);
                        sender.performClick();
                        break;
                }
            }
            return false;
        });

        ImageView imgAddAttachment = findViewById(R.id.iv_add_attachment);
        imgAddAttachment.setOnClickListener(view -> {
            // Storage permissions are requested first; the attachment menu only opens from the
            // listener's onComplete.
            requestStoragePermission();
        });
    }

    private void requestStoragePermission() {
        Logger2.debug("Checking storage permissions");
        // Builds and launches the permission request in one chain; results arrive later through
        // the ListCallback.
        ContextBuilderHolder.create(this)
                .setRationaleMessage(R.string.permission_rationale_storage)
                .setRationaleConfirmText(R.string.ok)
                .setPermissions2(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionListener2(new ListCallback() {
                    @Override
                    public void onSuccess(List<String> deniedPermissions) {
                        Logger2.debug("Permission denied");
                    }

                    @Override
                    public void onComplete() {
                        Logger2.debug("Permission granted");
                        showAttachmentMenu();
                    }
                })
                .build();
    }

    private void setupTextWatcher() {
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // raise a notice when the number of chars has been exceeded
                String editTextText = editable.toString().trim();
                // The text is not cut off; the notice repeats on every change while the trimmed
                // length stays above 9999. For example, pasting 10,000 characters shows it, and
                // typing one more shows it again.
                if (editTextText.length() > 9999) {
                    Toast toast = Toast.makeText(ChannelCommentsActivity.this, getResources().getString(R.string.chat_char_limit), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                // The tint follows the trimmed text, so whitespace-only input shows the disabled
                // grey, in line with the send handler ignoring it.
                if (editTextText.length() == 0) {
                    sendButton.setColorFilter(ContextCompat.getColor(ChannelCommentsActivity.this, R.color.disabled_grey));
                } else {
                    sendButton.setColorFilter(ContextCompat.getColor(ChannelCommentsActivity.this, R.color.secondary));
                }
            }
        });
    }


    private int getCurrentMargin() {
        return currentMargin;
    }

    private void setCurrentMargin(int margin) {
        currentMargin = margin;
    }

    private int getInitialMargin() {
        return initialMargin;
    }

    /**
     * Each run moves the margin 10 px and reposts itself 5 ms later, so the animation continues
     * until its condition fails.
     */
    private final Runnable expandMarginRunnable = new Runnable() {
        public void run() {
            //Step the margin up by 10 while it is below a sixth of the initial margin
            if (getCurrentMargin() < (getInitialMargin() / 6)) {
                setCurrentMargin(getCurrentMargin() + 10);
                editorLayoutParams.setMargins(getCurrentMargin(), 0, 0, 0);
                // editorLayoutParams is the root layout's own params object, and it is reapplied
                // through setLayoutParams so the change is laid out.
                rootLayout.setLayoutParams(editorLayoutParams);

                handler.postDelayed(this, 5);
            }
        }
    };

    /**
     * Same stepping in reverse: from a current margin of 150 with an initial margin of 120, runs
     * set 140, 130 and 120, then stop reposting.
     */
    private final Runnable shrinkMarginRunnable = new Runnable() {
        public void run() {
            //Step the margin down by 10 while it is above the initial margin
            if (getCurrentMargin() > (getInitialMargin())) {
                setCurrentMargin(getCurrentMargin() - 10);
                editorLayoutParams.setMargins(getCurrentMargin(), 0, 0, 0);
                rootLayout.setLayoutParams(editorLayoutParams);

                handler.postDelayed(this, 5);
            }
        }
    };

    /**
     * Both margin runnables and their first posts go through this one Handler, so their steps run
     * one after another on the thread that created the activity.
     */
    private final Handler handler = new Handler();

    /**
     * Show the bottom sheet
     */
    private void showAttachmentMenu() {
        // Items come from bottom_sheet_comment; only item selection is handled, and the shown and
        // dismissed callbacks are empty.
        new BottomSheet.Builder(ChannelCommentsActivity.this, AppPreferences.instance.getBottomStyle())
                .setSheet(R.menu.bottom_sheet_comment)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet sheet, @Nullable Object data) {
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet sheet, @Nullable Object data, int which) {
                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet sheet, @NonNull MenuItem item, @Nullable Object data) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.menu_media) {
                                // The media and camera items log an attachment event, then open
                                // the attachment screen with source 2 or 0; the file item opens
                                // the document picker without an event.
                                AnalyticsHelper.trackEvent(ChannelCommentsActivity.this, AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_gallery));
                                openAttachmentPicker(2);
                        } else if (itemId == R.id.menu_camera) {
                                AnalyticsHelper.trackEvent(ChannelCommentsActivity.this, AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatAttachmentPressed, getString(R.string.analytics_label_chat_attachment_gallery));
                                openAttachmentPicker(0);
                        } else if (itemId == R.id.menu_file) {
                                openDocumentPicker();
                        }
                    }
                })
                .show();
    }

    private void postComment(String comment, ArrayList<Attachment> attachment) {
        // Connectivity is checked before the empty-input check, so when offline even a call with
        // nothing to send shows the no-internet dialog.
        if (!isNetworkConnected()) {
            // Checking if InternetConnection Available or not
            showNoInternetDialog();
            return;
        }

        if (comment == null && attachment == null) {
            return;
        }

        // Attachment-only posts send an empty string as their text.
        if (comment == null) {
            comment = "";
        }

        // Built up front but shown only when the send reports LOADING. The user cannot cancel it,
        // so only SUCCESS or ERROR closes it.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage(getString(R.string.busy_posting_comment));

        // Stays null for a null or empty attachment list, so a text-only comment sends no file
        // list. Each attachment path becomes a File in the same order.
        ArrayList<File> files = null;
        if (attachment != null && attachment.size() > 0) {
            files = new ArrayList<>();
            for (int i = 0; i < attachment.size(); i++) {
                files.add(new File(attachment.get(i).getPath()));
            }
        }

        // Each call observes a new LiveData from sendComment, with this activity as the lifecycle
        // owner.
        viewModel.sendComment(comment, files).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    progress.show();
                    break;
                // Success shrinks the margin back and sets needsInitialScroll, so the next
                // successful comment load scrolls to the bottom.
                case SUCCESS:
                    progress.dismiss();
                    trackerLazy.getValue().onShare();
                    scheduleMarginShrink();
                    needsInitialScroll = true;
                    break;
                case ERROR:
                    progress.dismiss();
                    // A reload after a failed post does not force a scroll to the bottom.
                    needsInitialScroll = false;
                    String message;
                    // Checks run in this order: the two storage error types, then HTTP 404, then
                    // the server message. Each special case breaks out of the switch and skips the
                    // generic dialog. All of them need a non-null errorBody message; otherwise
                    // resource.message is shown.
                    if (resource.errorBody != null && resource.errorBody.getMessage() != null) {
                        if (resource.errorBody.getType() != null && resource.errorBody.getType().equals("insufficient_storage_user")) {
                            showStorageErrorDialog(resource.errorBody.getMessage(), resource.errorBody.getTitle());
                            break;
                        } else if (resource.errorBody.getType() != null && resource.errorBody.getType().equals("insufficient_storage_admin")) {
                            showUpgradeStorageDialog(resource.errorBody.getMessage(), resource.errorBody.getTitle());
                            break;
                        } else if (resource.code != null && resource.code == HttpURLConnection.HTTP_NOT_FOUND) {
                            // A 404 reloads the comments, then shows a dialog whose OK closes the
                            // activity.
                            viewModel.refresh();
                            showContentDeletedDialog();
                            break;
                        } else {
                            message = resource.errorBody.getMessage();
                        }
                    } else message = resource.message;
                    showErrorDialog(message);
                    break;
            }
        });

    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    private void showNoInternetDialog() {
        // No dialog is opened while the activity is finishing.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.contact_detail_no_internet_connection_title));
            builder.setMessage(getString(R.string.contact_detail_no_internet_connection_message));
            builder.setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
        }
    }

    private void showErrorDialog(String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.error));
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
            invalidateOptionsMenu();
        }
    }

    private void showStorageErrorDialog(String message, String title) {
        // An empty server message falls back to the generic try-again text, while the title is
        // used as given. Both storage dialogs use the app's alert dialog style.
        if (message.isEmpty()) message = getString(R.string.error_try_again);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    private void showUpgradeStorageDialog(String message, String title) {
        if (message.isEmpty()) message = getString(R.string.error_try_again);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(R.string.ok, null);
        // The negative button opens the workspace screen; the positive button only dismisses.
        builder.setNegativeButton(getString(R.string.upgrade_account), (dialogInterface, i) -> startActivity(WorkspaceViewActivity.Companion.createIntent(ChannelCommentsActivity.this)));
        builder.create().show();
    }

    private void showContentDeletedDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.error));
            builder.setMessage(getString(R.string.content_deleted_error));
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                // Closing here follows the 404 from the post, since the content is gone.
                this.finish();
            });
            builder.create().show();
            invalidateOptionsMenu();
        }
    }

    /**
     * Each visibility setter looks the view up by id on every call instead of caching it.
     */
    private void setLoaderVisible(Boolean isVisible) {
        findViewById(R.id.lyt_loader).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setEmptyViewVisible(Boolean isVisible) {
        findViewById(R.id.lyt_empty).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setCommentsVisible(Boolean isVisible) {
        findViewById(R.id.rv_comments).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the load-more animation and the arrow icon, so exactly one of them is visible.
     */
    private void setLoadMoreIndicator(Boolean isVisible) {
        View indicator = findViewById(R.id.load_more_lottie);
        View icon = findViewById(R.id.iv_arrow);
        if (isVisible) {
            indicator.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        }
    }

    private void startMarginExpansion() {
        //The first time, take the left margin of the root layout as the initial margin
        if (initialMargin == 0) {
            // If the root layout's left margin is itself 0, the params are read again on every
            // call.
            editorLayoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            initialMargin = editorLayoutParams.leftMargin;
            currentMargin = initialMargin;
        }
        //Make the initial call to the runnable to start the animation
        handler.postDelayed(expandMarginRunnable, 10);
    }

    private void scheduleMarginShrink() {
        // Starts the shrink 10 ms later; the runnable stops on its own once the margin is back at
        // the initial value.
        handler.postDelayed(shrinkMarginRunnable, 10);
    }
}
