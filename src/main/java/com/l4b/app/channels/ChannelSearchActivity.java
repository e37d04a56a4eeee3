/*
 * Searches channels by text and category and lets the user follow one from the results. Categories
 * load first. When they arrive, and on each category toggle or debounced query change,
 * searchWithCategory joins the selected categories and calls searchChannels, which swaps the
 * observed results LiveData so that only the latest query updates the grid. Scrolling to the
 * bottom asks the view model for the next page, while swipe-to-refresh and the error dialog's
 * retry reset the search. Tapping a channel follows it and then refreshes that item. The query
 * text and expand flag survive recreation through the saved-instance bundle.
 */
package com.l4b.app.channels;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.analytics.AnalyticsHelper;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.koin.java.KoinJavaComponent;

import unnamed.AppPreferences;
import unnamed.ActivityNavigator;
import androidx.appcompat.app.AlertDialog;
import unnamed.ChannelsAnalytics;
import unnamed.ChannelSearchAdapter;
import unnamed.ChannelSearchBinding;
import unnamed.ChannelTypeListAdapter;
import unnamed.ChannelTypeViewHolder;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import unnamed.EmptyScreenHelper;
import kotlin.Lazy;
import unnamed.Logger2;
import unnamed.MenuHelper;
import unnamed.SwipeRefreshStyler;
import unnamed.ThemeColorPalette;
import com.bumptech.glide.Glide;

public class ChannelSearchActivity extends ChannelSearchActivityInject implements ChannelSearchAdapter.ChannelClickListener {

    /**
     * Current query text, sent with every search; set back to empty when the search field is
     * cleared.
     */
    public String searchText;
    private static final String PARAM_SEARCH_TEXT = "PARAM_SEARCH_TEXT";
    /**
     * The same key is used for the intent extra and the saved-state entry, so both paths read the
     * flag back the same way.
     */
    private static final String PARAM_EXPAND_SEARCH  = "PARAM_EXPAND_SEARCH ";

    public ChannelSearchBinding binding;
    public ChannelSearchAdapter channelAdapter;
    public ChannelTypeListAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout createChannelLayout;
    public LottieAnimationView loadingAnimation;
    public Boolean expandSearch = false;
    /**
     * Results LiveData of the latest search, kept so its observers can be removed when a newer
     * search starts.
     */
    private LiveData<?> searchResults;

    public Lazy<ChannelsAnalytics> searchViewModel = KoinJavaComponent.inject(ChannelsAnalytics.class);
    public Lazy<ThemeColorPalette> viewModel3 = KoinJavaComponent.inject(ThemeColorPalette.class);

    public static Intent createIntent(Context context, Boolean expandSearch) {
        Intent intent = new Intent(context, ChannelSearchActivity.class);
        intent.putExtra(PARAM_EXPAND_SEARCH, expandSearch);
        return intent;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A failure while saving is logged, and super is still called, given a fresh Bundle.
        try {
            outState.putString(PARAM_SEARCH_TEXT, searchText);
            outState.putBoolean(PARAM_EXPAND_SEARCH, expandSearch);
        } catch (Exception e) {
            Logger2.error(e);
            outState = new Bundle();
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default before restoring, so a fresh launch searches with empty text.
        searchText = "";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_search);
        binding.setActivity(this);
        binding.setPalette(viewModel3.getValue());
        loadingAnimation = findViewById(R.id.animation_view_content);

        // Saved state takes precedence over the intent on recreation. A missing extras bundle
        // throws here, which is logged and finishes the activity, though the setup below still
        // runs.
        try {
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(PARAM_SEARCH_TEXT)) {
                    searchText = savedInstanceState.getString(PARAM_SEARCH_TEXT);
                }
                if (savedInstanceState.containsKey(PARAM_EXPAND_SEARCH)) {
                    expandSearch = savedInstanceState.getBoolean(PARAM_EXPAND_SEARCH);
                }
            } else {
                expandSearch = getIntent().getExtras().getBoolean(PARAM_EXPAND_SEARCH);
            }
        } catch (Exception e) {
            Logger2.error(e);
            finish();
        }

        searchViewModel.getValue().onLoadMore();

        //setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.channel_search_toolbar_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // The views must exist before observeCategories, whose first result fills categoryAdapter
        // and starts a search.
        initViewModel("");
        setupViews();
        observeCategories();
    }

    public final void setupViews() {
        //recycler view
        channelAdapter = new ChannelSearchAdapter(this, this::onChannelClick, Glide.with(this));
        // Horizontal row for the category chips.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, StaggeredGridLayoutManager.HORIZONTAL, false);
        recyclerView = findViewById(R.id.recycler_view_channels);
        recyclerView.setHasFixedSize(true);
        // Two-column vertical grid for the channel results.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(channelAdapter);

        categoryAdapter = new ChannelTypeListAdapter(this);
        RecyclerView recyclerViewCategory = findViewById(R.id.recycler_view_category);
        recyclerViewCategory.setLayoutManager(layoutManager);
        recyclerViewCategory.setAdapter(categoryAdapter);
        // Toggles the category and re-runs the search with the new selection, then repaints that
        // chip: secondary colours always, with primary colours on top if it is now selected.
        categoryAdapter.setClickListener((channelType, position) -> {
            categoryAdapter.toggleSelection(channelType);
            searchWithCategory();
            ChannelTypeViewHolder viewHolder = (ChannelTypeViewHolder) recyclerViewCategory.findViewHolderForAdapterPosition(position);
            boolean isCurrentlySelected = categoryAdapter.isSelected(viewHolder.getChannelType());
            viewHolder.applySecondaryColors();
            if (isCurrentlySelected) {
                viewHolder.applyPrimaryColors();
            }
        });

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        new SwipeRefreshStyler(swipeRefresh);
        // A refresh hides the empty screen and stops the spinner at once, then resets the search
        // in the view model.
        swipeRefresh.setOnRefreshListener(() -> {
            showEmptyState(false);
            swipeRefresh.setRefreshing(false);
            getViewModel().resetSearch();
        });

        channelAdapter.setOnChannelOpenListener((channel) -> {
            ActivityNavigator.openChannel(this, channel);
        });

       // ryt_create_channel
        createChannelLayout = findViewById(R.id.ryt_create_channel);
        // Mutable holders, since the lambda can only capture effectively final locals.
        AtomicInteger previousScrollY = new AtomicInteger();
        AtomicInteger currentScrollY = new AtomicInteger();
        NestedScrollView nestedScrollView = findViewById(R.id.nsv_channel_content);
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = nestedScrollView.getScrollY();
            currentScrollY.set(scrollY);

            // Scrolling down hides the create button by sliding it 200 px down; scrolling up
            // brings it back from 200 px below. Example: previous 100 and now 140 hides it, then
            // 120 shows it again.
            if (currentScrollY.get() > previousScrollY.get()) {
                if (createChannelLayout.getVisibility() == View.VISIBLE) {
                    slideOutCreateButton(0, 0, 0, 200);
                }
            } else if (previousScrollY.get() > currentScrollY.get()) {
                if (createChannelLayout.getVisibility() == View.GONE) {
                    slideInCreateButton(0, 0, 200, 0);
                }
            }
            // Stored after the comparison, so the next event compares against this position.
            previousScrollY.set(scrollY);
        });

        // Bottom check: with content 3000 px tall in a 1000 px viewport, any downward scroll
        // reaching 2000 requests the next page; upward moves never do.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // if reach the end
            if (v.getChildAt(v.getChildCount() - 1) != null
                    && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                    && scrollY > oldScrollY) {
                // request next page
                getViewModel().loadNextPage();
            }
        });

        findViewById(R.id.ryt_create_channel).setOnClickListener(v -> {
           Intent createChannelIntent = CreateChannelActivity.Companion.newIntent(this);
           // Request code 79 is matched in onActivityResult to refresh the search after a channel
           // is created.
           startActivityForResult(createChannelIntent, 79);
        });
    }

    /**
     * The deltas are pixel offsets from the view's position, animated over 200 ms; the view is
     * made visible as the animation starts.
     */
    public final void slideInCreateButton(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        TranslateAnimation translate = new TranslateAnimation(
                fromXDelta,
                toXDelta,
                fromYDelta,
                toYDelta
        );

        translate.setDuration(200);
        createChannelLayout.startAnimation(translate);
        createChannelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The view is set GONE immediately, and the scroll listener's visibility checks rely on this
     * so they do not start the animation again.
     */
    public final void slideOutCreateButton(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        TranslateAnimation translate = new TranslateAnimation(
                fromXDelta,
                toXDelta,
                fromYDelta,
                toYDelta
        );

        translate.setDuration(200);
        createChannelLayout.startAnimation(translate);
        createChannelLayout.setVisibility(View.GONE);
    }

    /**
     * Only SUCCESS with data and ERROR are handled; LOADING and a null payload leave the screen as
     * it is. Each successful category load also starts a search.
     */
    public final void observeCategories() {
        getViewModel().getChannelTypes().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        categoryAdapter.setChannelTypes(resource.data);
                        searchWithCategory();
                    }
                    break;
                case ERROR:
                    showError(resource.message);
                    break;
            }
        });
    }

    public final void searchWithCategory() {
        // The adapter joins the selected categories into one string, which becomes the category
        // filter.
        String category = categoryAdapter.getSelectedReferencesAsString();
        searchChannels(category);
    }

    public final void showError(String error) {
        // Null messages are ignored, and no dialog is shown once the activity is finishing.
        if (error == null) {
            return;
        }
        if (!isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
            alertDialog.setMessage(error);
            // Retry resets the view model's search instead of rebuilding the query.
            alertDialog.setPositiveButton(R.string.retry, (dialog, which) -> {
                getViewModel().resetSearch();
            });
            alertDialog.setNegativeButton(getString(R.string.cancel), null);
            alertDialog.create().show();
        }
    }

    public final void showFollowSuccess(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
        // The channel title fills the message's format placeholder.
        alertDialog.setMessage(getString(R.string.channel_follow_success_message, message));
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), null);
        alertDialog.create().show();
    }

    @Override
    public void onChannelClick(View view, Channel channel, int position) {
        followChannel(channel, position);
    }

    /**
     * Each call builds a new non-cancelable spinner dialog and a new observer, so a retry after an
     * error starts fresh. On SUCCESS the dialog closes, a confirmation appears, and the channel is
     * fetched again to replace the item at position in the grid.
     */
    public final void followChannel(Channel channel, int position) {
        // The channel id is set before followChannel() and getChannel() are called below.
        getViewModel().setChannelId(channel.getUuid());
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(R.string.please_wait);
        progressDialog.setMessage(this.getString(R.string.channel_info_subscribing));
        progressDialog.show();
        getViewModel().followChannel().observe(this, followStatus -> {

            switch (followStatus.status) {
                case SUCCESS:
                    progressDialog.dismiss();
                    showFollowSuccess(channel.getTitle());
                    viewModel.getChannel().observe(this, resource -> {
                        switch (resource.status) {
                            case SUCCESS:
                                Logger2.debug("Successfully followed channel");
                                channelAdapter.updateChannel(resource.data, position);
                                break;
                            case ERROR:
                                Logger2.debug("Error following channel");
                                break;
                            case LOADING:
                                Logger2.debug("Loading following channel");
                        }
                    });
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
                    alertDialog.setMessage(followStatus.message);
                    alertDialog.setNegativeButton(R.string.cancel, null);
                    alertDialog.setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                        followChannel(channel, position);
                    });
                    alertDialog.create().show();
                    break;
                // LOADING keeps the spinner up.
                case LOADING:
                    progressDialog.show();
                    break;
            }
        });
    }

    public final void searchChannels(String category) {
        // Hides the empty screen, and resets the new query's paging (a reset before it refreshed the
        // previous query, whose still-observed results then replaced these). Category is
        // lowercased, so it must be non-null.
        showEmptyState(false);
        replaceSearchResults(getViewModel().searchChannels(searchText, category.toLowerCase())).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    channelAdapter.setChannels(resource.data);
                    // Empty results show the empty screen; a non-empty list also makes the grid
                    // visible.
                    Boolean showEmpty = channelAdapter.getItemCount() <= 0;
                    if (!showEmpty) {
                        recyclerView.setMinimumHeight(recyclerView.getHeight() - 1);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    showEmptyState(showEmpty);
                    loadingAnimation.setVisibility(View.GONE);
                    break;
                // An error leaves the adapter's earlier content in place, shows the empty screen
                // and opens a retry dialog.
                case ERROR:
                    showError(resource.message);
                    recyclerView.setVisibility(View.VISIBLE);
                    loadingAnimation.setVisibility(View.GONE);
                    showEmptyState(true);
                    break;
                case LOADING:
                    loadingAnimation.setVisibility(View.VISIBLE);
                    // Loading with no cached items only shows the animation; cached items are
                    // shown as on success, while the animation keeps running.
                    if (resource.data == null || resource.data.isEmpty()) {
                        break;
                    }
                    channelAdapter.setChannels(resource.data);
                    showEmpty = channelAdapter.getItemCount() <= 0;
                    if (!showEmpty) {
                        recyclerView.setMinimumHeight(recyclerView.getHeight() - 1);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    showEmptyState(showEmpty);
                    break;
            }
        });
        getViewModel().resetSearch();
    }

    /**
     * Detaches this activity's observers from the previous results before keeping the new
     * LiveData, so a late result for an older query cannot overwrite the grid.
     */
    private <T> LiveData<T> replaceSearchResults(LiveData<T> results) {
        if (searchResults != null) {
            searchResults.removeObservers(this);
        }
        searchResults = results;
        return results;
    }

    public final void showEmptyState(Boolean show) {
        View vEmptyScreen = findViewById(R.id.empty_screen);
        // The helper sets the icon and text each time the empty screen is shown; the final line
        // sets visibility in both cases.
        if (show) {
            vEmptyScreen.setVisibility(View.VISIBLE);
            EmptyScreenHelper emptyScreenHelper = new EmptyScreenHelper(this, vEmptyScreen);
            emptyScreenHelper.show(R.drawable.results_empty,
                    R.string.no_results_found,
                    null,
                    null,
                    null);
        }
        vEmptyScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; super still handles the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_channel_search, menu);
        MenuHelper.styleMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Restores the query and opens the field; the listener is attached only afterwards, so
        // this restore starts no search.
        if (expandSearch) {
            searchView.setQuery(searchText, true);
            searchView.setIconified(false);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public Handler handler = new Handler();

            @Override
            public boolean onQueryTextChange(String text) {
                searchText = text;
                // Cancels any search still waiting, so only the last keystroke within a second
                // triggers one. Example: typing "abc" quickly runs a single search, 1000 ms after
                // the "c".
                handler.removeCallbacksAndMessages(null);
                // Clearing the text searches at once, without the onItemSelected call.
                if (text.length() == 0) {
                    searchText = "";
                    searchWithCategory();
                } else {
                    // wait a second after the last keystroke before searching
                    handler.postDelayed(() -> {
                        searchViewModel.getValue().onItemSelected(text);
                        searchWithCategory();
                    }, 1000);
                }
                // Returning false leaves the default SearchView handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submit searches immediately; any pending delayed search is not cancelled here.
                searchViewModel.getValue().onItemSelected(text);
                searchText = text;
                searchWithCategory();
                searchView.clearFocus();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 79 resets the search, so the new channel can
        // appear.
        if (resultCode == RESULT_OK && requestCode == 79) {
            getViewModel().resetSearch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on first creation.
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameChannelSearch);
    }
}
