/*
 * Shows one content item together with the reactions left on it. The content detail fragment sits
 * in a container above a paged list of reactions, a count and a row of reaction icons, all fed by
 * a view model that Koin creates for the content id. onCreate reads the content and channel ids,
 * builds the layout, wires the list and its scroll listener, and only then creates the view model
 * and starts observing its reactions LiveData. Each emitted Resource updates the icons, adapter
 * and count, and its status then drives the loading image, paging, the empty screen and a retry
 * dialog.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.analytics.AnalyticsHelper;
import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.view.ContentReactionWithUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import unnamed.ActivityContentLikeBinding;
import unnamed.ActivityNavigator;
import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;
import unnamed.ContentDetailFragment;
import unnamed.ContentReactionAdapter;
import unnamed.ContentReactionsViewModel;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyScreen1Binding;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import unnamed.PaginatedScrollListener;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.ThemeColorPalette;

/**
 * Activity that shows the reactions to a content.
 */
public final class ContentReactionsActivity extends AppCompatActivity {

    /**
     * Builds launch intents. Both overloads store the content id under ARG_CONTENT_UUID, which is
     * the key onCreate reads back.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No channel extra is written here, so channelUuid reads back as null and both back and up
         * just finish the activity.
         */
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String contentId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(contentId, "contentId");
            Intent intent = new Intent(context, ContentReactionsActivity.class);
            intent.putExtra("ARG_CONTENT_UUID", contentId);
            return intent;
        }

        /**
         * A null channelId is stored as a null extra and reads back as null, which gives the same
         * finish-on-back behaviour as the other overload.
         */
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String contentId, @Nullable String channelId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(contentId, "contentId");
            Intent intent = new Intent(context, ContentReactionsActivity.class);
            intent.putExtra("ARG_CONTENT_UUID", contentId);
            intent.putExtra("ARG_CHANNEL_UUID", channelId);
            return intent;
        }
    }

    /**
     * Holds the property reference for colorPalette. It is filled once in the static initializer.
     */
    public static final KProperty[] propertyDelegates;
    public static final ContentReactionsActivity.Companion intentBuilder;
    /**
     * Assigned near the end of onCreate. observeReactions, getViewModel$p and onSaveInstanceState
     * throw an uninitialized-property exception if they run before then.
     */
    public ContentReactionsViewModel viewModel;
    /**
     * Set from the inflated layout in onCreate. Every read checks for null and throws, which
     * happens if onCreate returned early because no content id was found.
     */
    public ActivityContentLikeBinding binding;
    /**
     * Stays null until onCreate wires the list, so the SUCCESS branch of the observer checks it
     * before changing paging.
     */
    public PaginatedScrollListener endlessScrollListener;
    /**
     * Channel to reopen on back or up. A null value means the activity just finishes.
     */
    @Nullable
    public String channelUuid;
    /**
     * Id of the content whose reactions are shown. It is also handed to the detail fragment and to
     * Koin as the view model's creation parameter.
     */
    @Nullable
    public String contentUuid;
    /**
     * The palette is resolved from Koin only on the first getColorPalette call, with no qualifier
     * and no parameters.
     */
    public final Lazy colorPaletteLazy = LazyKt.lazy(new ColorPaletteProvider(this, null, null));
    /**
     * Created together with the activity and attached to the list in onCreate. Its item count, not
     * the Resource, decides whether the empty screen shows.
     */
    public ContentReactionAdapter adapter = new ContentReactionAdapter(this);

    static {
        // Records the colorPalette property reference and creates the single Companion that
        // callers use to build intents.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentReactionsActivity.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[0] = colorPaletteProperty;
        propertyDelegates = properties;
        intentBuilder = new ContentReactionsActivity.Companion(null);
    }

    /**
     * Adds the fragment on top of whatever is already in fragment_container, without replacing it,
     * and records the transaction on the back stack.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(com.latch.app.R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Retry runs observeReactions again on the current view model's LiveData. Cancel finishes the
     * activity.
     */
    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(com.latch.app.R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ContentReactionsActivity.retryLoad(ContentReactionsActivity.this);
            }
        });
        builder.setNegativeButton(com.latch.app.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * First hides all five reaction icons, then shows one icon for each distinct reaction type in
     * the list. Icons for types that are no longer present therefore disappear on every update.
     */
    public final void showReactions(List<ContentReactionWithUser> reactions) {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = this.binding.ivReactionLike;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.ivReactionLike");
        imageView.setVisibility(View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = this.binding.ivReactionLove;
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "binding.ivReactionLove");
        imageView2.setVisibility(View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView3 = this.binding.ivReactionCongrats;
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "binding.ivReactionCongrats");
        imageView3.setVisibility(View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView4 = this.binding.ivReactionHandsClap;
        Intrinsics.checkExpressionValueIsNotNull(imageView4, "binding.ivReactionHandsClap");
        imageView4.setVisibility(View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView5 = this.binding.ivReactionThumbDown;
        Intrinsics.checkExpressionValueIsNotNull(imageView5, "binding.ivReactionThumbDown");
        imageView5.setVisibility(View.GONE);
        // Collects the distinct reaction types in order of first appearance. For reactions like,
        // like, heart it becomes [LIKE, HEART], and two icons end up visible.
        ArrayList reactionTypes = new ArrayList();
        Iterator<ContentReactionWithUser> it = reactions.iterator();
        while (it.hasNext()) {
            ContentActionType reactionType = null;
            ContentReactionWithUser reaction = it.next();
            Reaction contentAction = reaction.getContentAction();
            // A reaction with no content action, or with a content action that has no reaction
            // type, reaches the else branch below. It throws a NullPointerException there and
            // aborts the whole update, leaving every icon hidden.
            if (!CollectionsKt.contains((Iterable) reactionTypes, contentAction != null ? contentAction.getReactionType() : null)) {
                Reaction contentAction2 = reaction.getContentAction();
                if (contentAction2 != null) {
                    reactionType = contentAction2.getReactionType();
                }
                if (reactionType != null) {
                    reactionTypes.add(reactionType);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // An empty list skips this loop, so every icon stays hidden.
        if (!reactionTypes.isEmpty()) {
            Iterator it2 = reactionTypes.iterator();
            while (it2.hasNext()) {
                ImageView imageView6 = null;
                // Each known type picks its own icon; reaching the binding here still throws if it
                // was never assigned.
                switch (((ContentActionType) it2.next())) {
                    case LIKE:
                        if (this.binding != null) {
                            imageView6 = this.binding.ivReactionLike;
                            Intrinsics.checkExpressionValueIsNotNull(imageView6, "binding.ivReactionLike");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case HEART:
                        if (this.binding != null) {
                            imageView6 = this.binding.ivReactionLove;
                            Intrinsics.checkExpressionValueIsNotNull(imageView6, "binding.ivReactionLove");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case CONGRATS:
                        if (this.binding != null) {
                            imageView6 = this.binding.ivReactionCongrats;
                            Intrinsics.checkExpressionValueIsNotNull(imageView6, "binding.ivReactionCongrats");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case HANDS_CLAP:
                        if (this.binding != null) {
                            imageView6 = this.binding.ivReactionHandsClap;
                            Intrinsics.checkExpressionValueIsNotNull(imageView6, "binding.ivReactionHandsClap");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case THUMBS_DOWN:
                        if (this.binding != null) {
                            imageView6 = this.binding.ivReactionThumbDown;
                            Intrinsics.checkExpressionValueIsNotNull(imageView6, "binding.ivReactionThumbDown");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // A type with no icon is skipped, and no view visibility changes for it.
                    default:
                        continue;
                }
                imageView6.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The first call performs the Koin lookup. Later calls return the same palette instance from
     * the lazy.
     */
    public final ThemeColorPalette getColorPalette() {
        return (ThemeColorPalette) this.colorPaletteLazy.getValue();
    }

    /**
     * Read by the view model parameters supplier when Koin creates the view model.
     */
    @Nullable
    public final String getContentUuid() {
        return this.contentUuid;
    }

    /**
     * If the view model exposes no reactions LiveData, nothing is observed and the screen keeps
     * its initial state. Because the activity is passed as the lifecycle owner, the observer
     * receives updates only while the activity is started and is removed when it is destroyed.
     */
    public final void observeReactions() {
        ContentReactionsViewModel contentReactionsViewModel = this.viewModel;
        if (contentReactionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData<Resource<List<ContentReactionWithUser>>> reactions = contentReactionsViewModel.getReactions();
        if (reactions == null) {
            return;
        }
        reactions.observe(this, new Observer<Resource<List<ContentReactionWithUser>>>() {
            @Override
            public final void onChanged(Resource<List<ContentReactionWithUser>> resource) {
                List<ContentReactionWithUser> contents;
                Status status;
                String message;
                if (resource != null) {
                    contents = resource.data;
                } else {
                    contents = null;
                }
                // Data is applied whatever the status, so a loading or error Resource that carries
                // items still updates the icons, list and count. The count is the number of
                // reactions, not of distinct types: three reactions of one type give "3".
                if (contents != null) {
                    ContentReactionsActivity.displayReactions(ContentReactionsActivity.this, contents);
                    ContentReactionsActivity.access$getAdapter$p(ContentReactionsActivity.this).setContents(contents);
                    ContentReactionsActivity.getBinding$p(ContentReactionsActivity.this).setReactionCount(String.valueOf(contents.size()));
                }
                if (resource != null) {
                    status = resource.status;
                } else {
                    status = null;
                }
                // A null Resource or a null status skips the switch and falls through to the error
                // handling below, the same as ERROR.
                if (status != null) {
                    switch (status) {
                        case SUCCESS:
                            // Further pages are allowed only while the Resource reports more
                            // items.
                            PaginatedScrollListener scrollListener = ContentReactionsActivity.getScrollListener$p(ContentReactionsActivity.this);
                            if (scrollListener != null) {
                                scrollListener.setLoadingEnabled(resource.hasMore);
                            }
                            ImageView imageView = ContentReactionsActivity.getBinding$p(ContentReactionsActivity.this).animationView;
                            Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.animationView");
                            imageView.setVisibility(View.GONE);
                            // Runs after setContents above, so the empty screen reflects the new
                            // item count.
                            ContentReactionsActivity.onAdapterChanged(ContentReactionsActivity.this);
                            return;
                        case LOADING:
                            ImageView imageView2 = ContentReactionsActivity.getBinding$p(ContentReactionsActivity.this).animationView;
                            Intrinsics.checkExpressionValueIsNotNull(imageView2, "binding.animationView");
                            imageView2.setVisibility(View.VISIBLE);
                            return;
                        case ERROR:
                            break;
                        // Any other status leaves the loading image and the empty screen as they
                        // are.
                        default:
                            return;
                    }
                }
                // Error path: hide the loading image, refresh the empty screen, then offer a retry
                // dialog showing the Resource's message.
                ImageView imageView3 = ContentReactionsActivity.getBinding$p(ContentReactionsActivity.this).animationView;
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "binding.animationView");
                imageView3.setVisibility(View.GONE);
                ContentReactionsActivity.onAdapterChanged(ContentReactionsActivity.this);
                ContentReactionsActivity contentReactionsActivity = ContentReactionsActivity.this;
                if (resource != null) {
                    message = resource.message;
                } else {
                    message = null;
                }
                ContentReactionsActivity.access$showErrorDialogFor(contentReactionsActivity, message);
            }
        });
    }

    /**
     * The empty screen shows when the adapter holds no items, for example after a successful load
     * of zero reactions.
     */
    public final void updateEmptyScreen() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EmptyScreen1Binding emptyStateView = this.binding.emptyScreen;
        Intrinsics.checkExpressionValueIsNotNull(emptyStateView, "binding.emptyScreen");
        emptyStateView.setIsEmpty(this.adapter.getItemCount() == 0);
    }

    @Override
    public void onBackPressed() {
        String channelId = this.channelUuid;
        if (channelId != null) {
            ActivityNavigator.openChannel(this, channelId, (Boolean) true);
        } else {
            setResult(0);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only if it holds a content id. The channel id is read from that same
        // source, so it is null whenever the bundle lacks it.
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_CONTENT_UUID")) {
            this.contentUuid = savedInstanceState.getString("ARG_CONTENT_UUID");
            this.channelUuid = savedInstanceState.getString("ARG_CHANNEL_UUID");
        } else {
            this.contentUuid = getIntent().getStringExtra("ARG_CONTENT_UUID");
            this.channelUuid = getIntent().getStringExtra("ARG_CHANNEL_UUID");
        }
        CharSequence sequence = this.contentUuid;
        // Without a content id the method returns before any layout or view model exists, so
        // binding and viewModel stay unassigned.
        if (sequence == null || sequence.length() == 0) {
            return;
        }
        // Inflates the layout and returns its data binding. The lifecycle owner set next lets
        // layout expressions follow LiveData values.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, com.latch.app.R.layout.activity_content_like);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte…ut.activity_content_like)");
        this.binding = (ActivityContentLikeBinding) contentView;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (this.binding != null) {
            this.binding.setLifecycleOwner(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.setColorPalette(getColorPalette());
            // Puts the detail fragment for the same content into fragment_container.
            showFragment(ContentDetailFragment.Companion.newInstance(this.contentUuid, false, true));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (this.binding != null) {
                Toolbar toolbar = this.binding.toolbar;
                Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.toolbar");
                toolbar.setTitle(getString(com.latch.app.R.string.channel_reactions_title));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (this.binding != null) {
                    // Makes the toolbar the action bar and shows the up arrow. Clicks on it arrive
                    // in onOptionsItemSelected as android.R.id.home.
                    setSupportActionBar(this.binding.toolbar);
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (this.binding != null) {
                        // With a fixed size, the list does not re-measure itself when its items
                        // change.
                        this.binding.recyclerView.setHasFixedSize(true);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = this.binding.recyclerView;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
                        recyclerView.setAdapter(this.adapter);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (this.binding != null) {
                            RecyclerView recyclerView2 = this.binding.recyclerView;
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding.recyclerView");
                            recyclerView2.setLayoutManager(layoutManager);
                            // Requests the next page of reactions when the list is scrolled to its end
                            this.endlessScrollListener = new PaginatedScrollListener(layoutManager) {
                                @Override
                                public void onLoadMore(int page, int totalItemsCount) {
                                    ContentReactionsActivity.getViewModel$p(ContentReactionsActivity.this).loadMore();
                                }
                            };
                            recyclerView2.addOnScrollListener(this.endlessScrollListener);
                            if (this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (this.binding != null) {
                                this.binding.setIsEditable((Boolean) false);
                                if (this.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (this.binding != null) {
                                    // The empty-screen title and image are set once here.
                                    // updateEmptyScreen only toggles whether that screen shows.
                                    this.binding.emptyScreen.setTitleRes(com.latch.app.R.string.empty_screen_content_reactions_title);
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else if (this.binding != null) {
                                        this.binding.emptyScreen.setImageRes(com.latch.app.R.drawable.empty_no_content);
                                        // Supplies contentUuid to Koin as the view model's
                                        // creation parameter. The field is read when Koin actually
                                        // creates the view model.
                                        final class ViewModelParameters extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
                                            public ViewModelParameters() {
                                                super(0);
                                            }

                                            @NotNull
                                            @Override
                                            public final DefinitionParameters invoke() {
                                                return DefinitionParametersKt.parametersOf(ContentReactionsActivity.this.getContentUuid());
                                            }
                                        }
                                        // The view model is taken from this activity's
                                        // ViewModelStore through Koin, so a configuration change
                                        // gets the existing instance instead of a new one.
                                        this.viewModel = (ContentReactionsViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ContentReactionsViewModel.class), new ViewModelParameters());
                                        if (this.binding != null) {
                                            ContentReactionsViewModel contentReactionsViewModel = this.viewModel;
                                            if (contentReactionsViewModel != null) {
                                                // Bound to the layout before observing, so layout
                                                // expressions and the observer use the same view
                                                // model.
                                                this.binding.setViewModel(contentReactionsViewModel);
                                                observeReactions();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        String channelId = this.channelUuid;
        if (channelId != null) {
            ActivityNavigator.openChannel(this, channelId, (Boolean) true);
        } else {
            setResult(0);
            finish();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view each time the activity comes to the foreground, not only when it
        // is created.
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameChannelThanks);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
        if (outState != null) {
            ContentReactionsViewModel contentReactionsViewModel = this.viewModel;
            if (contentReactionsViewModel != null) {
                outState.putString("ARG_CONTENT_UUID", contentReactionsViewModel.getContentUuid());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * These static accessors let the anonymous observer, listener and dialog reach the activity's
     * state.
     */
    public static final ContentReactionAdapter access$getAdapter$p(ContentReactionsActivity $this) {
        return $this.adapter;
    }

    public static final void access$showErrorDialogFor(ContentReactionsActivity $this, String message) {
        $this.showErrorDialog(message);
    }

    public static final void displayReactions(ContentReactionsActivity $this, List reactions) {
        $this.showReactions(reactions);
    }

    /**
     * Throws an uninitialized-property exception instead of returning null.
     */
    public static final ActivityContentLikeBinding getBinding$p(ContentReactionsActivity $this) {
        ActivityContentLikeBinding activityContentLikeBinding = $this.binding;
        if (activityContentLikeBinding != null) {
            return activityContentLikeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final PaginatedScrollListener getScrollListener$p(ContentReactionsActivity $this) {
        return $this.endlessScrollListener;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null, which is what the
     * scroll listener relies on.
     */
    public static final ContentReactionsViewModel getViewModel$p(ContentReactionsActivity $this) {
        ContentReactionsViewModel contentReactionsViewModel = $this.viewModel;
        if (contentReactionsViewModel != null) {
            return contentReactionsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * The retry action of the error dialog: it observes the reactions LiveData again.
     */
    public static final void retryLoad(ContentReactionsActivity $this) {
        $this.observeReactions();
    }

    /**
     * Called after each success or error result to bring the empty screen in line with the
     * adapter.
     */
    public static final void onAdapterChanged(ContentReactionsActivity $this) {
        $this.updateEmptyScreen();
    }
}
