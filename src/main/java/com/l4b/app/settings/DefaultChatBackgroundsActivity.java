/*
 * Shows a grid of five built-in wallpapers followed by eight solid colours, and saves the tapped
 * cell as the chat background index. The grid starts with a loading adapter while an AsyncTask
 * scales the wallpapers in the background. onPostExecute, on the main thread, then switches the
 * grid to three columns and installs BackgroundAdapter with the scaled drawables. A tap stores
 * position + 1, so the first wallpaper is saved as 1 and the last colour, at position 12, as 13.
 */
package com.l4b.app.settings;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.ChatBackgroundBinding;
import unnamed.DateFormatter;
import androidx.core.content.ContextCompat;
import unnamed.ItemClickListener;
import unnamed.LoadingGridAdapter;
import unnamed.SharedPreferencesManager;
import unnamed.ThemeColorPalette;
import kotlin.Lazy;
import androidx.databinding.DataBindingUtil;

public class DefaultChatBackgroundsActivity extends AppCompatActivity {

    public ChatBackgroundBinding binding;
    public Lazy<ThemeColorPalette> settingsLazy = KoinJavaComponent.inject(ThemeColorPalette.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ChatBackgroundBinding) DataBindingUtil.setContentView(this, R.layout.activity_chat_background);
        binding.setColorPalette(settingsLazy.getValue());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Default backgrounds");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Wallpapers come first in the grid, so this order fixes positions 0 to 4.
        final Integer[] backgroundIds = {
                R.drawable.wallpaper_along_comes_poly,
                R.drawable.wallpaper_blue_ice,
                R.drawable.wallpaper_blurry_lights,
                R.drawable.wallpaper_cloudy_skies,
                R.drawable.wallpaper_winter_wood
        };
        // Colours fill positions 5 to 12 in this order.
        final Integer[] colorIds = {
                R.color.background_light_grey, R.color.background_light_blue, R.color.background_light_green, R.color.background_light_yellow,
                R.color.background_light_orange, R.color.background_light_red, R.color.background_maroon, R.color.background_black
        };
        final GridView gridView = findViewById(R.id.gv_items);
        LoadingGridAdapter loadingAdapter = new LoadingGridAdapter(this, "Loading images. Please wait...");
        gridView.setAdapter(loadingAdapter);
        // The listener is set once and survives the adapter swap, so it serves both the loading
        // grid and the final one.
        gridView.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void handleItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Adding 1 keeps 0 unused here; e.g. the first colour at position 5 is saved as 6.
                SharedPreferencesManager.setBackgroundIndex(DefaultChatBackgroundsActivity.this, position + 1);
                Toast.makeText(DefaultChatBackgroundsActivity.this.getApplicationContext(), "Chat background changed", Toast.LENGTH_SHORT).show();
            }
        });

        // Scales the wallpapers off the main thread, then swaps in the real adapter
        (new AsyncTask<Object, Void, Object>() {
            // Filled on the background thread and read in onPostExecute; AsyncTask makes the
            // background results visible there.
            public Drawable[] drawables;

            @Override
            public Object doInBackground(Object[] params) {
                drawables = new Drawable[backgroundIds.length];
                int availableWidth = DateFormatter.getAvailableWidth(DefaultChatBackgroundsActivity.this);
                // Each wallpaper is scaled with the full available width and a third of it as
                // height; e.g. a width of 1080 gives 1080 by 360.
                int targetHeight = availableWidth / 3;
                for (int i = 0; i < backgroundIds.length; i += 1) {
                    Drawable drawable = ContextCompat.getDrawable(DefaultChatBackgroundsActivity.this, backgroundIds[i]);
                    drawables[i] = DateFormatter.scaleDrawable(DefaultChatBackgroundsActivity.this, drawable, availableWidth, targetHeight);
                }
                return null;
            }
            @Override
            public void onPostExecute(Object result) {
                super.onPostExecute(result);
                // Three columns are set only once the real items arrive; until then the loading
                // adapter uses the layout's own column setting.
                gridView.setNumColumns(3);
                gridView.setAdapter(new BackgroundAdapter(DefaultChatBackgroundsActivity.this, drawables, colorIds));
            }
        }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameSettingChatBackgroundWallpapers);
    }

    /**
     * Presents the drawables and then the colour resource ids as one list, each cell an ImageView.
     */
    public class BackgroundAdapter extends BaseAdapter {
        public Activity activity;
        public Drawable[] drawables;
        public Integer[] colorIds;

        public BackgroundAdapter(Activity activity, Drawable[] drawables, Integer[] colorIds) {
            this.activity = activity;
            this.drawables = drawables;
            this.colorIds = colorIds;
        }

        @Override
        public int getCount() {
            // e.g. 5 wallpapers and 8 colours give 13 cells.
            return drawables.length + colorIds.length;
        }

        @Override
        public Object getItem(int position) {
            // Positions past the wallpapers shift down into colorIds; e.g. position 7 returns
            // colorIds[2]. Wallpaper cells return a Drawable and colour cells an Integer resource
            // id.
            if (position < drawables.length) {
                return drawables[position];
            } else {
                return colorIds[position - drawables.length];
            }
        }

        @Override
        public long getItemId(int position) {
            // Every cell reports id 0, so the click listener relies on position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ImageView imageView;
            // A recycled view is reused as it is; a new one is sized 110 dp wide and about twice
            // that tall.
            if (view == null) {
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, Resources.getSystem().getDisplayMetrics());
                imageView = new ImageView(activity);
                // The cast happens before doubling; e.g. 110 dp at density 2.625 is 288.75, cut to
                // 288, giving a height of 576 px.
                imageView.setLayoutParams(new AbsListView.LayoutParams((int)width, (int)width*2));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Padding is in raw pixels, not dp.
                imageView.setPadding(0, 5, 0, 5);
            } else {
                imageView = (ImageView) view;
            }

            if (position < drawables.length) {
                imageView.setImageDrawable(drawables[position]);
            } else {
                // setImageResource gets a colour resource id, so colour cells show that solid
                // colour.
                imageView.setImageResource(colorIds[position - drawables.length]);
            }

            return imageView;
        }
    }
}
