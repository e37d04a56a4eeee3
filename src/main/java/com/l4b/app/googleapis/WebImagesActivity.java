/*
 * Searches web images as the user types and returns the picked one as a local JPEG. Each query
 * change calls loadImages, which checks the query, the network and a remote config flag before
 * observing the view model's search. The LOADING, SUCCESS and ERROR states drive the loader
 * overlay, the grid adapter and a retry dialog. Tapping an image downloads it on a background
 * thread, flattens it onto white, saves it to a temp file and finishes with that file's Uri and
 * the source URL. The progressDialog field holds whichever error dialog is showing, so each new
 * state can dismiss it.
 */
package com.l4b.app.googleapis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.latch.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppPreferences;
import unnamed.DateFormatter;
import unnamed.EmptyScreenHelper;
import unnamed.ImageItem;
import unnamed.Logger2;
import unnamed.MenuHelper;
import unnamed.SwipeRefreshStyler;
import unnamed.TempFileFactory;
import unnamed.WebImagesAdapter;

/**
 * Lets the user search for web images and pick one.
 * The picked image is saved as a JPEG file and returned as the result data,
 * with its original URL in {@link #EXTRA_URL}.
 */
public class WebImagesActivity extends WebImagesActivityInject {

    /**
     * Result extra key under which onImageSelected stores the image's source URL next to the file
     * Uri in the intent data.
     */
    public static String EXTRA_URL = "string_url";

    public WebImagesAdapter adapter;

    public RecyclerView recyclerView;

    public RelativeLayout loaderBackground;
    public SwipeRefreshLayout swipeRefresh;

    public AlertDialog progressDialog;

    /**
     * Replaced on every text change in the search view; loadImages does nothing while it is null
     * or empty.
     */
    public String searchQuery;

    public static Intent createIntent(Context context) {
        return new Intent(context, WebImagesActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_images);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.web_image_title));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Must run before any loadImages call, because viewModel stays null until initViewModel
        // assigns it.
        initViewModel();

        adapter = new WebImagesAdapter(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Five columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(adapter);
        loaderBackground = findViewById(R.id.ryt_lottie_loader_background);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        new SwipeRefreshStyler(swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.secondary);
        swipeRefresh.setOnRefreshListener(() -> {
            // The pull indicator is stopped at once; progress is shown by loaderBackground when
            // the search reports LOADING.
            swipeRefresh.setRefreshing(false);
            loadImages();
        });

        // The empty screen stays visible until a search returns at least one item.
        updateEmptyState(true);
        // A tap routes to onImageSelected with the tapped item.
        adapter.setOnItemClickListener(this::onImageSelected);
    }

    public final void updateEmptyState(Boolean empty) {

        View includedLayout = findViewById(R.id.empty_screen);
        // The empty-screen content is filled only when showing it; the visibility line below
        // handles both cases.
        if (empty) {
            includedLayout.setVisibility(View.VISIBLE);
            EmptyScreenHelper emptyScreenHelper = new EmptyScreenHelper(this, includedLayout);
            emptyScreenHelper.show(R.drawable.media_empty, R.string.empty_screen_no_media, null, null, null);
        }
        includedLayout.setVisibility(empty ? View.VISIBLE : View.GONE);

    }

    public final void onImageSelected(ImageItem imageItem) {

        // Runs off the main thread because saveImageToFile opens a network connection, which the
        // platform rejects on the main thread. Any failure, including the RuntimeException from
        // saveImageToFile, is only logged, and the activity stays open with no result set.
        new Thread(() -> {

            try {
                    Intent intent = new Intent();
                    Uri uri = saveImageToFile(imageItem.getUrl());
                    intent.setData(uri);
                    intent.putExtra(EXTRA_URL, imageItem.getUrl());
                    setResult(Activity.RESULT_OK, intent);
                    finish();

            } catch (Exception e) {
                Logger2.error("Failed to select image");
            }
        }).start();

    }

    // Downloads the image and draws it over a white background before saving it as JPEG.
    public final Uri saveImageToFile(String imageURL) {

        // The file exists before the download starts. On any failure the error is logged and an
        // unchecked exception is thrown instead of returning this file's Uri.
        File file = TempFileFactory.Companion.createTempFile(this, ".jpg");

        // Kept null until the file is opened, so the finally block closes only a stream that
        // exists.
        FileOutputStream fos = null;
        try {

            Bitmap bitmap;
            // Try-with-resources closes the download stream as soon as decoding ends, before the
            // output file is opened.
            try (InputStream in = new URL(imageURL).openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }

            fos = new FileOutputStream(file);
            // If the data could not be decoded, decodeStream returns null and this call throws;
            // the catch below turns that into a RuntimeException. The copy has the source's size
            // and config.
            Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(bmOverlay);
            // JPEG has no alpha, so transparent pixels are filled white first instead of being
            // left to the encoder.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Quality 100 is the highest JPEG quality setting.
            bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        } catch (Exception e) {
            Logger2.error("Failed to get image");
            throw new RuntimeException(e);
        } finally {
            if (fos != null) {

                try {

                    fos.close();
                } catch (IOException e) {

                    Logger2.error("Failed to close stream");
                }
            }
        }

        // Uri.parse on a bare absolute path gives a Uri holding only that path, with no file
        // scheme.
        return Uri.parse(file.getAbsolutePath());
    }


    public final void loadImages() {
        // An empty query, such as after the user clears the search box, leaves the current grid as
        // it is.
        if (null == searchQuery || searchQuery.length() <= 0) {

            return;

        }


        // Without a network the user gets a plain OK dialog, and no search starts.
        if (!DateFormatter.isNetworkAvailable(this)) {

            showNetworkError();
            return;
        }

        // When the remote flag is off, the retry dialog appears instead of a search.
        if (!getFirebaseConfigRepo().isWebImagesEnabled()) {
            showErrorDialog();
            return;
        }

        // Every call starts a new search and registers another observer tied to this activity's
        // lifecycle.
        viewModel.searchImages(searchQuery).observe(this, imageItems -> {

            switch (imageItems.status) {

                case LOADING:

                    // Hide the error dialog if it is shown
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    loaderBackground.setVisibility(View.VISIBLE);

                    break;

                case SUCCESS:

                    // Hide the error dialog if it is shown
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    loaderBackground.setVisibility(View.GONE);

                    // The list is scrolled to the top, then fully replaced, so results from an
                    // earlier query do not remain.
                    recyclerView.smoothScrollToPosition(0);
                    adapter.clear();
                    adapter.addItems(imageItems.data);
                    // A successful search with zero items brings the empty screen back.
                    updateEmptyState(adapter.getItemCount() <= 0);
                    break;

                case ERROR:
                    showErrorDialog();
                    loaderBackground.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }

        });

    }

    public final void showErrorDialog() {

        // Returns early when the activity is finishing, so no dialog is shown on it.
        if (isFinishing()) {
            return;
        }

        // Dismisses the earlier dialog first, so repeated errors leave only one error dialog on
        // screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());

        builder.setMessage(R.string.error_try_again);
        // Retry reruns loadImages with whatever searchQuery holds at that moment.
        builder.setPositiveButton(R.string.retry, (dialog, which) -> loadImages());
        builder.setNegativeButton(getString(R.string.cancel), null);

        progressDialog = builder.create();
        progressDialog.show();

    }

    //region <Network Error>
    public final void showNetworkError() {

        // This dialog is not stored in progressDialog, so later search states do not dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());

        builder.setMessage(getString(R.string.error_network_error));

        builder.setPositiveButton(getString(R.string.ok), null);
        builder.create().show();

    }
    //endregion

    //region <Menu>
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_web_image, menu);

        MenuHelper.applyStyle(menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        // Submitting does nothing extra: returning false keeps the default handling, and the
        // search has already run on each change.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                loadImages();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Up closes the screen without calling setResult, so the caller gets the default
            // cancelled result.
            case android.R.id.home:

                finish();
                return true;

        }


        return super.onOptionsItemSelected(item);
    }
    //endregion
}
