/*
 * Shows a chat's image and video attachments full screen, as a swipeable pager or a three-column
 * grid. onCreate reads the chat id, a starting attachment id and an optional time limit from the
 * intent, then observes the room's attachment messages on the main thread. Each update refills the
 * shared attachmentMessages list, rebuilds both adapters over it and picks the starting page. The
 * showingPager flag, flipped by showPager and the grid menu item, decides which view is visible
 * and which menu items and title onPrepareOptionsMenu sets. The nested pager adapter loads local
 * files or thumbnails with Glide and downloads missing files on tap.
 */
package com.l4b.app.attachments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.github.chrisbanes.photoview.PhotoView;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.latch.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityChatImageViewBinding;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import unnamed.AttachmentListener;
import unnamed.AttachmentTypeResolver;
import unnamed.AttachmentViewerAdapter;
import unnamed.MenuHelper;
import unnamed.ThemeColorPalette;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.load.engine.GlideException;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import unnamed.Logger2;
import com.bumptech.glide.request.RequestOptions;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Reflection;

public final class FMAttachmentViewerActivity extends AppCompatActivity {
    /**
     * Filled once in the static block with reflective descriptors of the two lazy properties, in
     * declaration order.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The current-image extra carries an attachment id, since onCreate compares it with
     * getAttachmentId. The time extra is a count of seconds, and -1 marks it as absent.
     */
    private static final String EXTRA_CURRENT_IMAGE = "extra_current_image";
    private static final String EXTRA_CHAT_ID = "extra_chat_id";
    private static final String EXTRA_TIME_LEFT = "extra_time_left";
    public ActivityChatImageViewBinding binding;
    @NotNull
    public AttachmentPagerAdapter pagerAdapter;
    @NotNull
    public ViewPager viewPager;
    @NotNull
    public RecyclerView recyclerView;
    @NotNull
    public LottieAnimationView loader;
    /**
     * One list instance, passed to both adapters. The room observer clears and refills it in place
     * on each update, and the pager adapter keeps this same reference through setMessages.
     */
    public final ArrayList<FMMessage> attachmentMessages = new ArrayList<>();
    /**
     * Attachment id of the page to open on. Empty means the pager starts at page 0.
     */
    public String currentImagePath = "";
    /**
     * True in pager mode and false in grid mode. onPrepareOptionsMenu reads it to pick the toggle
     * items and title, so each change is followed by invalidateOptionsMenu.
     */
    public boolean showingPager = true;
    /**
     * Resolved through Koin only on first getValue, with no qualifier or parameters. Later reads
     * return the cached value.
     */
    public final Lazy colorPalette = LazyKt.lazy(new ColorPaletteProvider(this, null, null));

    public final Lazy appExecutors = LazyKt.lazy(new AppExecutorsProvider(this, null, null));

    static {
        // Reflective descriptors for the two lazy properties, kept in delegatedProperties. The
        // Companion instance built after them is not stored.
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FMAttachmentViewerActivity.class),
                "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        PropertyReference1Impl appExecutorsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FMAttachmentViewerActivity.class),
                "appExecutors", "getAppExecutors()Lcom/ixvobex/googleapis/repository/AppExecutors;");
        Reflection.property1(appExecutorsProperty);
        delegatedProperties = new KProperty[]{colorPaletteProperty, appExecutorsProperty};
        new Companion(null);
    }

    /**
     * Takes a one-based position: 2 with five messages gives "2/5". Callers add one to zero-based
     * pager indexes, and an empty list gives an empty title.
     */
    public final String formatPageLabel(int position) {
        return attachmentMessages.size() > 0 ? position + "/" + attachmentMessages.size() : "";
    }

    public final ThemeColorPalette getColorPalette() {
        // Casts the lazily resolved Koin value; the first call here triggers the lookup.
        return (ThemeColorPalette) colorPalette.getValue();
    }

    public final AppExecutors getAppExecutors() {
        // Same lazy pattern as the palette. onCreate uses it to reach the main-thread executor.
        return (AppExecutors) appExecutors.getValue();
    }

    @NotNull
    public final LottieAnimationView getLoader() {
        return loader;
    }

    @NotNull
    public final AttachmentPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @NotNull
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @NotNull
    public final ViewPager getViewPager() {
        return viewPager;
    }


    public final void onMessageSelected(FMMessage fmMessage) {
    }

    public final void setPagerAdapter(@NotNull AttachmentPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Switches to pager mode. invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the
     * toggle items and the page-label title follow the new mode.
     */
    public final void showPager() {
        showingPager = true;
        recyclerView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    // Closes the viewer once the time (in seconds) passed in the intent has run out.
    public final void finishAfterTimeLimit() {
        // A missing extra reads as -1 and disables the timer. An extra of 30 posts finish 30000 ms
        // later.
        long timeLimit = getIntent().getLongExtra(EXTRA_TIME_LEFT, -1);
        if (timeLimit != -1) {
            // A Handler built with no arguments uses the calling thread's looper. Called from
            // onCreate, that is the main thread, so finish runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FMAttachmentViewerActivity.this.finish();
                }
            }, timeLimit * 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding and given the palette. The plain
        // findViewById lookups below search that same inflated layout.
        this.binding = (ActivityChatImageViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_chat_image_view);
        this.binding.setColorPalette(getColorPalette());
        this.loader = (LottieAnimationView) findViewById(R.id.animation_view_content);
        this.viewPager = (ViewPager) findViewById(R.id.vp_attachment_viewer);

        this.recyclerView = (RecyclerView) findViewById(R.id.rv_attachment_viewer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final FMAttachmentViewerActivity fMAttachmentViewerActivity = this;
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar would not return this
        // toolbar. The null checks cover a missing action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        }
        // Read before the room query, because the observer needs it to choose the start page.
        this.currentImagePath = getIntent().getStringExtra(EXTRA_CURRENT_IMAGE);
        String chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);

        // Without a chat id there is nothing to load, so the activity finishes. The page listener
        // and timer below are still set up, because finish does not end onCreate early.
        if (chatId != null) {
            FMRoomService.Companion.getShared().getRoom(chatId, new RepoCallback<FMRoom>() {
                @Override
                public final void onResponse(@Nullable final FMRoom fMRoom) {
                    // LiveData.observe must run on the main thread, so the response is handled
                    // through the main-thread executor whatever thread delivers it.
                    getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public final void run() {
                            if (fMRoom != null) {
                                // Asks only for image and video attachments. A null room or a null
                                // LiveData leaves the pager with no adapter.
                                LiveData messages = fMRoom.getMessagesWithAttachmentTypes(CollectionsKt.listOf(new String[]{FMAttachmentType.IMAGE.getValue(), FMAttachmentType.VIDEO.getValue()}));
                                if (messages != null) {
                                    // The activity is the lifecycle owner, so updates stop once it
                                    // is destroyed and each update rebuilds the UI below.
                                    messages.observe(fMAttachmentViewerActivity, new Observer<List<FMMessage>>() {
                                        @Override
                                        public void onChanged(final List<FMMessage> messages) {
                                            int startPage;
                                            // Cleared and refilled rather than replaced, because
                                            // the pager adapter from an earlier update still holds
                                            // this same list.
                                            attachmentMessages.clear();
                                            ArrayList<FMMessage> targetList = attachmentMessages;
                                            Collection<FMMessage> filteredMessages = new ArrayList<>();
                                            for (Object message : messages) {
                                                // Of the returned messages, only those of type
                                                // ATTACHMENT are kept, in their original order.
                                                if (((FMMessage) message).getType() == FMMessageType.ATTACHMENT) {
                                                    filteredMessages.add((FMMessage) message);
                                                }
                                            }
                                            targetList.addAll(filteredMessages);
                                            Logger2.log("Selected image path: %s", currentImagePath);
                                            String pageLabel = "";
                                            // An empty id opens on page 0 and leaves the title
                                            // empty until a page is selected.
                                            if (currentImagePath.length() == 0) {
                                                startPage = 0;
                                            } else {
                                                int size = attachmentMessages.size();
                                                int index = 0;
                                                // Looks for the page showing the attachment the viewer was opened with.
                                                while (true) {
                                                    if (index >= size) {
                                                        // No match also falls back to page 0, with pageLabel
                                                        // still empty.
                                                        startPage = 0;
                                                        break;
                                                    }
                                                    List<FMAttachment> attachments = attachmentMessages.get(index).getAttachments();
                                                    String attachmentId = null;
                                                    // Messages without a first attachment are skipped.
                                                    // Only the first attachment's id is compared.
                                                    if ((attachments != null ? CollectionsKt.firstOrNull(attachments) : null) != null) {
                                                        List<FMAttachment> attachments2 = attachmentMessages.get(index).getAttachments();
                                                        if (attachments2 != null) {
                                                            FMAttachment fMAttachment3 = CollectionsKt.firstOrNull(attachments2);
                                                            if (fMAttachment3 != null) {
                                                                attachmentId = fMAttachment3.getAttachmentId();
                                                            }
                                                        }
                                                        // Example: with five messages and a match at index
                                                        // 2, startPage becomes 2 and the title reads "3/5".
                                                        if (Objects.equals(attachmentId, currentImagePath)) {
                                                            startPage = index;
                                                            pageLabel = formatPageLabel(index + 1);
                                                            if (AttachmentTypeResolver.Companion.getInstance().getAttachmentType(attachmentMessages.get(index)) == FMAttachmentType.VIDEO) {
                                                                onMessageSelected(attachmentMessages.get(index));
                                                            }
                                                            break;
                                                        }
                                                    }
                                                    index++;
                                                }
                                            }
                                            // A fresh grid adapter is built on every update, over
                                            // the same list.
                                            AttachmentViewerAdapter attachmentViewerAdapter = new AttachmentViewerAdapter(fMAttachmentViewerActivity, attachmentMessages);
                                            attachmentViewerAdapter.setListener(new AttachmentListener() {
                                                @Override
                                                public final void onAttachmentClick(int position) {
                                                    // Tapping a grid cell moves the pager to that
                                                    // position, then switches back to pager mode.
                                                    getViewPager().setCurrentItem(((Integer) position).intValue(), true);
                                                    if (AttachmentTypeResolver.Companion.getInstance().getAttachmentType(attachmentMessages.get(((Number) position).intValue())) == FMAttachmentType.VIDEO) {
                                                        onMessageSelected(attachmentMessages.get(((Number) position).intValue()));
                                                    }
                                                    showPager();
                                                }
                                            });
                                            getRecyclerView().setHasFixedSize(true);
                                            // The grid has three columns per row.
                                            getRecyclerView().setLayoutManager(new GridLayoutManager(fMAttachmentViewerActivity, 3));
                                            getRecyclerView().setAdapter(attachmentViewerAdapter);
                                            // The activity serves as both context and lifecycle
                                            // owner. The adapter observes downloads with that
                                            // owner, and the shared loader view is handed over for
                                            // all pages.
                                            setPagerAdapter(new AttachmentPagerAdapter(fMAttachmentViewerActivity, getLoader(), fMAttachmentViewerActivity));
                                            // Messages must be set before the adapter is attached,
                                            // because getCount reads the list without a null
                                            // check.
                                            getPagerAdapter().setMessages(attachmentMessages);
                                            getViewPager().setAdapter(getPagerAdapter());
                                            // Moves to the page chosen by the search; 0 when
                                            // nothing matched.
                                            getViewPager().setCurrentItem(startPage, true);
                                            getViewPager().setVisibility(View.VISIBLE);
                                            ActionBar actionBar = FMAttachmentViewerActivity.this.getSupportActionBar();
                                            if (actionBar != null) {
                                                // The title comes from the search. The page listener
                                                // below replaces it on later swipes.
                                                actionBar.setTitle(pageLabel);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            });
        } else {
            finish();
        }
        // Registered once in onCreate, outside the observer, so the title keeps following the page
        // across adapter rebuilds.
        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ActionBar actionBar = FMAttachmentViewerActivity.this.getSupportActionBar();
                if (actionBar != null) {
                    // Converts the zero-based position to a one-based label: index 0 of 4 shows
                    // "1/4".
                    actionBar.setTitle(formatPageLabel(position + 1));
                }
            }
        });
        // Started after setup, whether or not a chat id was present.
        finishAfterTimeLimit();
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        // Every item is inflated here. onPrepareOptionsMenu then chooses which ones are visible
        // for the current mode.
        getMenuInflater().inflate(R.menu.image_view_actions, menu);
        MenuHelper.styleMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        boolean handled = true;
        int itemId = item.getItemId();
        // The collection item returns to pager mode through showPager.
        if (itemId == R.id.menu_image_view_collection_layout) {
            showPager();
        } else if (itemId == R.id.menu_image_view_grid_layout) {
            // Mirrors showPager the other way: the grid becomes visible, the pager is hidden, and
            // the menu is rebuilt so the toggle flips.
            showingPager = false;
            recyclerView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            invalidateOptionsMenu();
        } else {
            // Any other item, including the home-as-up button enabled in onCreate, finishes the
            // viewer. The superclass result is still returned.
            finish();
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(@NotNull Menu menu) {
        String title = "";
        // Each findItem result is used without a null check, so the menu must contain the
        // collection, grid and share ids. It must also contain the forward id when the time extra
        // is set.
        if (showingPager) {
            MenuItem collectionItem = menu.findItem(R.id.menu_image_view_collection_layout);
            collectionItem.setVisible(false);
            MenuItem gridItem = menu.findItem(R.id.menu_image_view_grid_layout);
            gridItem.setVisible(true);
            MenuItem shareItem = menu.findItem(R.id.menu_image_view_share);
            shareItem.setVisible(false);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // In pager mode the title is the current page label: item 0 of 3 gives "1/3".
                title = formatPageLabel(viewPager.getCurrentItem() + 1);
                actionBar.setTitle(title);
            }
        } else {
            MenuItem collectionItem = menu.findItem(R.id.menu_image_view_collection_layout);
            collectionItem.setVisible(true);
            MenuItem gridItem = menu.findItem(R.id.menu_image_view_grid_layout);
            gridItem.setVisible(false);
            MenuItem shareItem = menu.findItem(R.id.menu_image_view_share);
            shareItem.setVisible(false);
            ActionBar actionBar2 = getSupportActionBar();
            if (actionBar2 != null) {
                // Grid mode shows the collection toggle and a count title, such as "4 items" for
                // four messages.
                title = attachmentMessages.size() + " items";
                actionBar2.setTitle(title);
            }
        }
        // Time-limited viewers also hide share and forward, in either mode.
        if (getIntent().getLongExtra(EXTRA_TIME_LEFT, -1) != -1) {
            MenuItem shareItem = menu.findItem(R.id.menu_image_view_share);
            shareItem.setVisible(false);
            MenuItem forwardItem = menu.findItem(R.id.menu_message_forward);
            forwardItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds one page per entry in messages and chooses the layout by the type
     * AttachmentTypeResolver reports. Each page is a RelativeLayout that is also the key returned
     * to the pager. Pages loading at the same time share one loader view, shown at the start of a
     * load and hidden by Glide or download callbacks.
     */
    public static final class AttachmentPagerAdapter extends PagerAdapter {
        @NotNull
        public final Context context;
        @NotNull
        public final LottieAnimationView loader;
        @NotNull
        public final LifecycleOwner lifecycleOwner;
        /**
         * Set through setMessages and held by reference, so the activity's in-place refills change
         * what this adapter reads.
         */
        public ArrayList<FMMessage> messages;
        /**
         * Fixed ids reused on every page. photoViewId marks image views; imageViewId marks both
         * image download buttons and video play buttons.
         */
        public int photoViewId = 123456788;
        public int imageViewId = 123456789;
        /**
         * Placeholder-only options used by image pages. Video pages build an equal set of their
         * own.
         */
        @NotNull
        public RequestOptions requestOptions;

        public AttachmentPagerAdapter(@NotNull Context context, @NotNull LottieAnimationView loader, @NotNull LifecycleOwner viewLifecycleOwner) {
            this.context = context;
            this.loader = loader;
            this.lifecycleOwner = viewLifecycleOwner;
            BaseRequestOptions options = new RequestOptions().placeholder(R.drawable.grey_placeholder);
            this.requestOptions = (RequestOptions) options;
        }

        /**
         * Starts the player for a local file path. The intent is built by
         * AttachmentVideoPlayerActivity's companion.
         */
        public final void openVideoPlayer(String videoURI) {
            Intent videoPlayerIntent = AttachmentVideoPlayerActivity.Companion.createIntent(this.context, videoURI);
            this.context.startActivity(videoPlayerIntent);
            FMLog.INSTANCE.i("AttachmentVideoPlayerActivity");
        }

        /**
         * Accepts null, but getCount and instantiateItem read the list without checks, so a
         * non-null list must be set before the pager uses the adapter.
         */
        public final void setMessages(@Nullable ArrayList<FMMessage> messages) {
            this.messages = messages;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            // Page keys are the page views themselves, because instantiateItem returns the layout
            // it adds.
            return view == object;
        }

        @Override
        @NotNull
        public Object instantiateItem(@NotNull ViewGroup container, final int position) {
            ArrayList<FMMessage> arrayList = messages;
            Object item = arrayList.get(position);
            final FMMessage fMMessage = (FMMessage) item;
            // The resolved type decides the page. Types other than IMAGE and VIDEO fall to the
            // default branch.
            switch (AttachmentTypeResolver.Companion.getInstance().getAttachmentType((FMMessage) arrayList.get(position))) {
                case IMAGE: {
                    // The shared loader stays visible until a Glide callback for this page hides
                    // it.
                    loader.setVisibility(View.VISIBLE);
                    final PhotoView photoView = new PhotoView(context);
                    photoView.setId(photoViewId);
                    String imagePath = "";

                    List<FMAttachment> attachments = fMMessage.getAttachments();
                    FMAttachment fMAttachment;
                    File file = null;
                    // The local data file is preferred, then the thumbnail. With neither, the path
                    // stays empty.
                    if (attachments != null && (fMAttachment = CollectionsKt.firstOrNull(attachments)) != null) {
                        file = fMAttachment.data();
                    }
                    if (file != null) {
                        File attachmentData = CollectionsKt.first(fMMessage.getAttachments()).data();
                        imagePath = attachmentData.getPath();
                    } else {
                        List<FMAttachment> attachments4 = fMMessage.getAttachments();
                        FMAttachment fMAttachment3;
                        File thumbFile = null;
                        if (attachments4 != null && (fMAttachment3 = CollectionsKt.firstOrNull(attachments4)) != null) {
                            thumbFile = fMAttachment3.thumbnailImage();
                        }
                        if (thumbFile != null) {
                            File attachmentData = CollectionsKt.first(fMMessage.getAttachments()).thumbnailImage();
                            imagePath = attachmentData.getPath();
                        }
                    }
                    final ImageView button = new ImageView(context);

                    // Both listeners return false, so Glide still applies the result to the target
                    // itself. Both hide the loader, and a failure also reveals the button.
                    Glide.with(context).load(imagePath).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(@Nullable Drawable drawable, @NotNull Object model, @NotNull Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                            getLoader().setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
                            getLoader().setVisibility(View.GONE);
                            button.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(photoView);
                    RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(200, 200);
                    buttonLayoutParams.addRule(13, -1);
                    List<FMAttachment> attachments2 = fMMessage.getAttachments();
                    File attachmentData2 = null;
                    if ((attachments2 != null ? CollectionsKt.firstOrNull(attachments2) : null) != null) {
                        List<FMAttachment> attachments32 = fMMessage.getAttachments();
                        if (attachments32 != null) {
                            FMAttachment firstAttachment = CollectionsKt.firstOrNull(attachments32);
                            if (firstAttachment != null) {
                                attachmentData2 = firstAttachment.data();
                            }
                        }
                        // A local file exists, so the button is hidden and gets neither an icon
                        // nor a click handler. It only becomes visible if the Glide load fails.
                        if (attachmentData2 != null) {
                            button.setVisibility(View.GONE);
                            button.setLayoutParams(buttonLayoutParams);
                            button.setId(imageViewId);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.addRule(13, -1);
                            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            photoView.setLayoutParams(layoutParams);
                            RelativeLayout layout = new RelativeLayout(context);
                            layout.addView(photoView);
                            layout.addView(button);
                            // Added at index 0 and returned, so isViewFromObject matches it and
                            // destroyItem can remove it.
                            container.addView(layout, 0);
                            return layout;
                        }
                    }
                    // No local file: the button shows the download icon, starts visible, and
                    // begins the download when tapped.
                    button.setImageResource(R.drawable.download_post);
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // On tap the loader comes up and the button hides until a status
                            // arrives.
                            getLoader().setVisibility(View.VISIBLE);
                            button.setVisibility(View.GONE);
                            List<FMAttachment> clickAttachments = fMMessage.getAttachments();
                            if (clickAttachments != null) {
                                FMAttachment clickAttachment = CollectionsKt.firstOrNull(clickAttachments);
                                if (clickAttachment != null) {
                                    // Download progress arrives as FMResult updates, observed with
                                    // the adapter's lifecycle owner.
                                    LiveData download = clickAttachment.download();
                                    if (download != null) {
                                        download.observe(getLifecycleOwner(), new Observer<FMResult<File>>() {
                                            @Override
                                            public void onChanged(@Nullable FMResult<File> result) {
                                                switch (result.status) {
                                                    case SUCCESS:
                                                        // SUCCESS loads the downloaded file into this page's
                                                        // photo view. A failed load brings the button back.
                                                        Glide.with(getContext()).load(result.data).listener(new RequestListener<Drawable>() {
                                                            @Override
                                                            public boolean onResourceReady(@Nullable Drawable drawable, @NotNull Object model, @NotNull Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                                                                getLoader().setVisibility(View.GONE);
                                                                return false;
                                                            }

                                                            @Override
                                                            public boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
                                                                getLoader().setVisibility(View.GONE);
                                                                button.setVisibility(View.VISIBLE);
                                                                return false;
                                                            }
                                                        }).transition(DrawableTransitionOptions.withCrossFade()).apply(getRequestOptions()).into(photoView);
                                                        // falls through: the loader is hidden right away
                                                    case ERROR:
                                                        getLoader().setVisibility(View.GONE);
                                                        return;
                                                    case LOADING:
                                                        // LOADING keeps the shared loader up until a later
                                                        // status.
                                                        getLoader().setVisibility(View.VISIBLE);
                                                        return;
                                                    default:
                                                        return;
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                    button.setLayoutParams(buttonLayoutParams);
                    button.setId(imageViewId);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(13, -1);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    photoView.setLayoutParams(layoutParams);
                    RelativeLayout layout = new RelativeLayout(context);
                    layout.addView(photoView);
                    layout.addView(button);
                    container.addView(layout, 0);
                    return layout;
                }
                case VIDEO: {
                    // Video pages show a thumbnail under a centered button. The button stays
                    // hidden until the thumbnail load ends, either way.
                    loader.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(13, -1);
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(params);


                    BaseRequestOptions options = new RequestOptions().placeholder(R.drawable.grey_placeholder);
                    RequestOptions requestOptions = (RequestOptions) options;
                    final ImageView playPauseButton = new ImageView(context);
                    RequestManager requestManager = Glide.with(context);

                    List<FMAttachment> attachments = messages.get(position).getAttachments();
                    FMAttachment fMAttachment;
                    File thumbFile = null;
                    // Only the first attachment's thumbnail is used. It stays null when there is
                    // no first attachment.
                    if (attachments != null && (fMAttachment = CollectionsKt.firstOrNull(attachments)) != null) {
                        thumbFile = fMAttachment.thumbnailImage();
                    }
                    requestManager.load(thumbFile).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(@Nullable Drawable drawable, @NotNull Object model, @NotNull Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                            getLoader().setVisibility(View.GONE);
                            // Both callbacks reveal the button, so it appears whether the
                            // thumbnail loads or fails.
                            playPauseButton.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
                            getLoader().setVisibility(View.GONE);
                            playPauseButton.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(imageView);
                    RelativeLayout.LayoutParams playButtonLayoutParams = new RelativeLayout.LayoutParams(200, 200);
                    playButtonLayoutParams.addRule(13, -1);
                    List<FMAttachment> attachments2 = messages.get(position).getAttachments();
                    FMAttachment firstAttachment;
                    File file3 = null;
                    if (attachments2 != null && (firstAttachment = CollectionsKt.firstOrNull(attachments2)) != null) {
                        file3 = firstAttachment.data();
                    }
                    // No local video yet: a tap starts the download. Only SUCCESS turns the button
                    // into a play control bound to the downloaded file.
                    if (file3 == null) {
                        playPauseButton.setImageResource(R.drawable.download_post);
                        playPauseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                // The button hides during the download; the status cases below
                                // bring it back.
                                playPauseButton.setVisibility(View.GONE);
                                List<FMAttachment> clickAttachments = fMMessage.getAttachments();
                                if (clickAttachments != null) {
                                    FMAttachment clickAttachment = CollectionsKt.firstOrNull(clickAttachments);
                                    if (clickAttachment != null) {
                                        LiveData download = clickAttachment.download();
                                        if (download != null) {
                                            download.observe(getLifecycleOwner(), new Observer<FMResult<File>>() {
                                                @Override
                                                public void onChanged(@Nullable final FMResult<File> result) {
                                                    switch (result.status) {
                                                        case SUCCESS:
                                                            playPauseButton.setVisibility(View.VISIBLE);
                                                            playPauseButton.setImageResource(R.drawable.play_post);
                                                            getLoader().setVisibility(View.GONE);
                                                            playPauseButton.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public final void onClick(View v) {
                                                                    // The play handler reads the downloaded file on each
                                                                    // tap and does nothing when the result carried no
                                                                    // data.
                                                                    Object data = result.data;
                                                                    if (data != null) {
                                                                        String path = ((File) data).getPath();
                                                                        openVideoPlayer(path);
                                                                    }
                                                                }
                                                            });
                                                            return;
                                                        case ERROR:
                                                            // ERROR restores the button, still wired to the
                                                            // download handler, so another tap starts a new
                                                            // download.
                                                            playPauseButton.setVisibility(View.VISIBLE);
                                                            getLoader().setVisibility(View.GONE);
                                                            return;
                                                        case LOADING:
                                                            getLoader().setVisibility(View.VISIBLE);
                                                            return;
                                                        default:
                                                            return;
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // Local file present: the play icon opens it directly in the player.
                        playPauseButton.setImageResource(R.drawable.play_post);
                        playPauseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                // Looks the message up by position at tap time, so it follows
                                // whatever the shared list holds then.
                                List<FMAttachment> messageAttachments = messages.get(position).getAttachments();
                                FMAttachment attachment = CollectionsKt.firstOrNull(messageAttachments);
                                File file = attachment.data();
                                String path = file.getPath();
                                openVideoPlayer(path);
                            }
                        });
                    }
                    // Hidden for now, whichever branch set the icon. The thumbnail callbacks make
                    // it visible.
                    playPauseButton.setVisibility(View.GONE);
                    playPauseButton.setLayoutParams(playButtonLayoutParams);
                    playPauseButton.setId(imageViewId);
                    RelativeLayout relativeLayout2 = new RelativeLayout(context);
                    relativeLayout2.addView(imageView);
                    relativeLayout2.addView(playPauseButton);
                    // Added at index 0 and returned as the page key, like image pages.
                    container.addView(relativeLayout2, 0);
                    return relativeLayout2;
                }
                default:
                    // This layout is not added to the container, which matches destroyItem's
                    // default branch removing nothing.
                    return new RelativeLayout(context);
            }
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            // The activity refills the list in place, so a stale position can be past its end. The
            // view is then removed without resolving a type.
            if (position >= messages.size()) {
                container.removeView((View) object);
                return;
            }
            // Both page kinds are RelativeLayouts added in instantiateItem, so the key object is
            // removed as that view.
            switch (AttachmentTypeResolver.Companion.getInstance().getAttachmentType((FMMessage) messages.get(position))) {
                case IMAGE:
                case VIDEO:
                    container.removeView((RelativeLayout) object);
                    return;
                default:
                    return;
            }
        }

        @NotNull
        public final Context getContext() {
            return context;
        }

        @NotNull
        public final LottieAnimationView getLoader() {
            return loader;
        }

        @NotNull
        public final RequestOptions getRequestOptions() {
            return requestOptions;
        }

        @NotNull
        public final LifecycleOwner getLifecycleOwner() {
            // Owner for the download observers. The activity passes itself, so the observers stop
            // when it is destroyed.
            return lifecycleOwner;
        }
    }
}
