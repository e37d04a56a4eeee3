/*
 * Shows the tasks of one channel in a paginated list backed by ChannelContentViewModel, which Koin
 * builds with the channel uuid read from saved state or the launching intent. onCreate wires the
 * steps in a fixed order: the uuid must be set before the view model is requested, and the
 * recycler view must be found before the adapter and scroll listener are attached. Content arrives
 * as LiveData Resources, and the contentLoaded flag lets one SUCCESS fill the adapter until a
 * refresh, error or resume clears it. Tapping a task opens its detail screen, the create button
 * opens task creation, and a successful creation reloads the list.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.view.ContentView;
import com.latch.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import unnamed.RecyclerScreenBinding;
import kotlin.jvm.internal.Ref.BooleanRef;
import unnamed.ChannelContentViewModel;
import unnamed.CacheUsersFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyScreenHelper;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger2;
import kotlin.NotImplementedError;
import androidx.lifecycle.Observer;
import unnamed.PaginatedScrollListener;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.SwipeRefreshStyler;
import unnamed.TaskListAdapter;
import unnamed.ThemeColorPalette;

/**
 * Receives the adapter's callbacks through onItemClick and onUuidsClicked.
 */
public final class ChannelTasksActivity extends AppCompatActivity implements TaskListAdapter.OnItemClickListener, TaskListAdapter.OnUuidsClickListener {
    /**
     * Resolved from Koin only on the first getColorPalette call; ColorPaletteFactory is built with
     * a null qualifier and a null definition.
     */
    public final Lazy colorPalette;
    /**
     * Holds the Kotlin property reference for colorPalette, read in getColorPalette; the palette
     * itself comes from the Lazy.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    public RecyclerScreenBinding binding;
    public ChannelContentViewModel viewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Its onLoadMore asks the view model for more content.
     */
    public PaginatedScrollListener scrollListener;
    /**
     * While true, further SUCCESS resources in observeContent are ignored; it is cleared on
     * refresh, on ERROR, in onResume and at the start of observeContent.
     */
    public boolean contentLoaded;
    /**
     * Null or empty makes readChannelUuid finish the activity; the value is also the Koin
     * parameter and an extra in the intents to child screens.
     */
    public String channelUuid;
    /**
     * Null until setupRecyclerView runs, so every reader null-checks it.
     */
    public TaskListAdapter taskAdapter;

    public ChannelTasksActivity() {
        colorPalette = LazyKt.lazy(new ColorPaletteFactory(this, null, null));
    }

    /**
     * Static helpers through which the anonymous listeners and observers below read and write this
     * activity's state.
     */
    public static final TaskListAdapter getTaskAdapter(ChannelTasksActivity channelTasksActivity) {
        return channelTasksActivity.taskAdapter;
    }

    public static final void setContentLoaded(ChannelTasksActivity channelTasksActivity, boolean contentLoaded) {
        channelTasksActivity.contentLoaded = contentLoaded;
    }

    public static final String getChannelUuid(ChannelTasksActivity channelTasksActivity) {
        return channelTasksActivity.channelUuid;
    }

    public static final SwipeRefreshLayout getSwipeRefreshLayout(ChannelTasksActivity channelTasksActivity) {
        return channelTasksActivity.swipeRefreshLayout;
    }

    public static final boolean isContentLoaded(ChannelTasksActivity channelTasksActivity) {
        return channelTasksActivity.contentLoaded;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns viewModel.
     */
    public static final ChannelContentViewModel getViewModel(ChannelTasksActivity channelTasksActivity) {
        ChannelContentViewModel channelContentViewModel = channelTasksActivity.viewModel;
        if (channelContentViewModel != null) {
            return channelContentViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final void refreshEmptyState(ChannelTasksActivity channelTasksActivity) {
        channelTasksActivity.updateEmptyState();
    }

    static {
        // Registers the colorPalette property reference with Kotlin reflection and creates the
        // Companion, once per class load.
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelTasksActivity.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(propertyReference);
        kPropertyArr[0] = propertyReference;
        $$delegatedProperties = kPropertyArr;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * The saved bundle takes priority over the intent extra, so a recreated activity keeps the
     * uuid written by onSaveInstanceState. A null or empty result finishes the activity, though
     * onCreate still runs the rest of its setup.
     */
    public final void readChannelUuid(Bundle bundle) {
        String uuid;
        if (bundle != null && bundle.containsKey("ARG_CHANNEL_UUID")) {
            uuid = bundle.getString("ARG_CHANNEL_UUID");
        } else {
            uuid = getIntent().getStringExtra("ARG_CHANNEL_UUID");
        }
        channelUuid = uuid;
        if (channelUuid == null || channelUuid.length() == 0) {
            finish();
        }
    }

    public final void showEmptyState(View view) {
        // Fills the given view with the empty-content image and the empty-latest title.
        new EmptyScreenHelper(this, view).show(R.drawable.content_empty, R.string.empty_screen_latest_title, null, null, null);
    }

    @Override
    public void onItemClick(@Nullable View view, int position) {
        // Sends the channel and task uuids to the detail screen; if the adapter is missing or has
        // no task at this position, the task uuid extra is null. Request code 83 is not acted on
        // in onActivityResult.
        Intent intent = ChannelTaskDetailActivity.Companion.createIntent(ChannelTasksActivity.this);
        intent.putExtra("ARG_CHANNEL_UUID", channelUuid);
        String taskUuid = null;
        TaskListAdapter taskListAdapter = taskAdapter;
        if (taskListAdapter != null) {
            Task task = taskListAdapter.getTask(position);
            if (task != null) {
                taskUuid = task.getTaskUuid();
            }
        }
        intent.putExtra("ARG_TASK_UUID", taskUuid);
        startActivityForResult(intent, 83);
    }

    @Override
    public void onUuidsClicked(@NotNull List<String> uuids) {
        Intrinsics.checkParameterIsNotNull(uuids, "uuids");
        // Swaps a fragment for the clicked uuids into fragment_container and keeps the transaction
        // on the back stack, so Back returns to the task list.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, CacheUsersFragment.Companion.newInstance(uuids));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void initSwipeRefresh() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // throwNpe ends here if the layout lacks swipe_refresh_layout, so the null check below is
        // always true.
        if (this.swipeRefreshLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The styler is constructed and not kept.
        new SwipeRefreshStyler(this.swipeRefreshLayout);
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Hides the spinner at once instead of waiting for the reload, asks the view
                    // model to retry, then clears contentLoaded so the next SUCCESS refills the
                    // adapter.
                    SwipeRefreshLayout layout = getSwipeRefreshLayout(ChannelTasksActivity.this);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                    getViewModel(ChannelTasksActivity.this).retry();
                    setContentLoaded(ChannelTasksActivity.this, false);
                }
            });
        }
    }

    public final ThemeColorPalette getColorPalette() {
        // The first call runs ColorPaletteFactory and caches the palette; reading the KProperty
        // does not change the result.
        Lazy lazy = colorPalette;
        KProperty kProperty = $$delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    public final void observeContent() {
        // Starts false so the first SUCCESS delivered to the new observer fills the adapter.
        contentLoaded = false;
        ChannelContentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The observer is bound to this activity's lifecycle, so updates stop once it is
            // destroyed.
            viewModel.getContentLiveData().observe(this, new Observer<Resource<List<ContentView>>>() {
                @Override
                public void onChanged(Resource<List<ContentView>> resource) {
                    ChannelTasksActivity activity = ChannelTasksActivity.this;
                    Status status = resource != null ? resource.status : null;
                    if (status != null) {
                        switch (status) {
                            case SUCCESS:
                                // Only the first SUCCESS since contentLoaded was last cleared
                                // updates the adapter, empty state and animation; later ones are
                                // ignored.
                                if (!isContentLoaded(activity)) {
                                    Logger2.log("Successfully getContent");
                                    TaskListAdapter adapter = getTaskAdapter(activity);
                                    if (adapter != null) {
                                        adapter.setContents(resource.data);
                                    }
                                    // Runs after setContents so the empty screen reflects the new
                                    // item count.
                                    refreshEmptyState(activity);
                                    ((LottieAnimationView) activity.findViewById(R.id.animation_view_content)).setVisibility(View.GONE);
                                    setContentLoaded(activity, true);
                                }
                                break;
                            case ERROR:
                                // Clearing the flag lets a later SUCCESS, such as one after a
                                // retry, load content.
                                setContentLoaded(activity, false);
                                Logger2.log("Error getContent");
                                ((LottieAnimationView) activity.findViewById(R.id.animation_view_content)).setVisibility(View.GONE);
                                break;
                            case LOADING:
                                Logger2.log("Loading getContent");
                                ((LottieAnimationView) activity.findViewById(R.id.animation_view_content)).setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        // A null resource or a null status ends here with NotImplementedError.
                        throw new NotImplementedError();
                    }
                }

            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public final void setupRecyclerView() {
        // recyclerView comes from initViews, so that must run first; every use of it here is
        // null-checked in case the layout lacks it.
        taskAdapter = new TaskListAdapter(this, this, this);
        if (recyclerView != null) {
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        }
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.taskAdapter);
        }
        // Uses the recycler view's own manager so the listener measures the list actually shown;
        // without a recycler view it gets a detached manager.
        final LinearLayoutManager linearLayoutManager = recyclerView != null ? (LinearLayoutManager) recyclerView.getLayoutManager() : new LinearLayoutManager(this);
        this.scrollListener = new PaginatedScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Each load-more request calls refresh, and page and totalItemsCount are not used.
                ChannelTasksActivity.getViewModel(ChannelTasksActivity.this).refresh();
            }
        };
        if (recyclerView != null) {
            PaginatedScrollListener paginatedScrollListener = this.scrollListener;
            if (paginatedScrollListener != null) {
                recyclerView.addOnScrollListener(paginatedScrollListener);
            } else {
                // scrollListener was assigned just above, so this branch is not reached.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public final void initViews() {
        // Must run before setupRecyclerView, which reads this field.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ((RelativeLayout) findViewById(R.id.ryt_create_task)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelTasksActivity activity = ChannelTasksActivity.this;
                // Request code 81 is the one onActivityResult answers by reloading contents.
                Intent intent = CreateChannelTaskActivity.Companion.newIntent(activity, ChannelTasksActivity.getChannelUuid(activity));
                activity.startActivityForResult(intent, 81);
            }
        });
        onViewsReady();
    }

    public final void onViewsReady() {
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.channel_tasks_title);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // The up arrow is handled in onOptionsItemSelected.
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * With an adapter holding at least one item the empty view is hidden; with no adapter or zero
     * items it is filled and shown. onCreate calls this before the adapter exists, so the empty
     * screen shows until content arrives.
     */
    public final void updateEmptyState() {
        View findViewById = findViewById(R.id.empty_screen);
        TaskListAdapter taskListAdapter = taskAdapter;
        if (taskListAdapter != null) {
            Integer itemCount = taskListAdapter != null ? Integer.valueOf(taskListAdapter.getItemCount()) : null;
            if (itemCount == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (itemCount.intValue() >= 1) {
                Intrinsics.checkExpressionValueIsNotNull(findViewById, "emptyView");
                findViewById.setVisibility(View.GONE);
                return;
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "emptyView");
        showEmptyState(findViewById);
        findViewById.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first successful result after creating a task updates the list.
        final BooleanRef loaded = new BooleanRef();
        loaded.element = false;
        // Only a successful return from the create-task screen (request 81) reloads; any other
        // result goes only to the superclass.
        if (resultCode == RESULT_OK && requestCode == 81) {
            ChannelContentViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.loadContents().observe(this, new Observer<Resource<List<ContentView>>>() {
                    @Override
                    public void onChanged(Resource<List<ContentView>> resource) {
                        Status status = resource != null ? resource.status : null;
                        // Unlike observeContent, this observer acts only on SUCCESS and leaves the
                        // empty state and the animation unchanged.
                        if (status == Status.SUCCESS && !loaded.element) {
                            loaded.element = true;
                            TaskListAdapter adapter = getTaskAdapter(ChannelTasksActivity.this);
                            if (adapter != null) {
                                adapter.setContents(resource.data);
                            }
                        }
                    }

                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A null binding throws UninitializedPropertyAccessException, so no setup runs without the
        // layout.
        RecyclerScreenBinding binding = (RecyclerScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_channel_tasks);
        this.binding = binding;
        if (binding != null) {
            // Hands the theme palette to the binding, which forces the lazy palette lookup during
            // creation.
            binding.setViewModel(getColorPalette());
            setupToolbar();
            // Must come before the view model lookup, because ChannelTasksParametersFactory reads
            // channelUuid when Koin invokes it.
            readChannelUuid(bundle);
            final ChannelTasksParametersFactory channelTasksParametersFactory = new ChannelTasksParametersFactory();
            // Koin returns the view model scoped to this activity's ViewModelStore and creates it
            // with the channel uuid parameter if none exists yet.
            this.viewModel = (ChannelContentViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ChannelContentViewModel.class), channelTasksParametersFactory);
            updateEmptyState();
            initSwipeRefresh();
            // initViews finds the recycler view that setupRecyclerView needs, and the adapter
            // exists before observeContent starts delivering data.
            initViews();
            setupRecyclerView();
            observeContent();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * An inner class, so invoke reads the activity's channelUuid field at the moment Koin calls
     * it.
     */
    public final class ChannelTasksParametersFactory extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
        public ChannelTasksParametersFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final DefinitionParameters invoke() {
            return DefinitionParametersKt.parametersOf(channelUuid);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Only the toolbar's up arrow is handled here, by acting like Back; every other item goes
        // to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        // Cleared before the superclass resume so the next SUCCESS delivered after returning
        // repopulates the list.
        contentLoaded = false;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        try {
            // Saves the uuid so readChannelUuid finds it in the bundle on recreation.
            bundle.putString("ARG_CHANNEL_UUID", channelUuid);
        } catch (Exception unused) {
            bundle = new Bundle();
        }
        super.onSaveInstanceState(bundle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @Nullable String channelUuid) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ChannelTasksActivity.class);
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid);
            return intent;
        }

        public Companion() {
        }
    }
}
