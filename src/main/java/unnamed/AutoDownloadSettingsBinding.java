/*
 * Data binding for the auto-download settings screen, with three text rows and variables for the
 * palette, the fragment and one click listener per row. Each setter sets its flag and asks for a
 * rebind. executeBindings reads and clears the flags under a lock. It recolours the rows when the
 * palette flag or the full-rebind flag is set, and it sets each row's listener when that row's
 * flag or the full-rebind flag is set. On every pass it also rewrites all three labels from the
 * default shared preferences, because hasPendingBindings always reports pending work.
 */
package unnamed;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.content.Context;
import com.latch.app.R;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Binding of fragment_auto_download_settings_new: the image, video and file rows, each opening
 * the fragment's choice dialog through its click listener. The palette colours the rows;
 * fragment (AutoDownloadSettingsFragment) is only held, so it is typed as a Fragment.
 */
public class AutoDownloadSettingsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView imagesText;
    public final TextView videosText;
    public final TextView filesText;
    protected ThemeColorPalette mColorPalette;
    protected Fragment mFragment;
    protected View.OnClickListener mImageDownloadClickListener;
    protected View.OnClickListener mVideoDownloadClickListener;
    protected View.OnClickListener mFilesDownloadClickListener;
    // Pending changes: 1 colorPalette, 2 fragment, 4 imageDownloadClickListener, 8 videoDownloadClickListener, 16 filesDownloadClickListener, 32 full rebind
    public long dirtyFlags = -1L;

    public AutoDownloadSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the root plus the three rows.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private AutoDownloadSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        imagesText = (TextView) objects[1];
        videosText = (TextView) objects[2];
        filesText = (TextView) objects[3];
        imagesText.setTag(null);
        videosText.setTag(null);
        filesText.setTag(null);
        setRootTag(view);
        // This sets flag 32, so the first pass colours the rows, attaches the listeners and writes
        // the labels.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // No mask in executeBindings includes flag 2, so setting the fragment only causes a
            // pass that reads the preferences again.
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public View.OnClickListener getImageDownloadClickListener() {
        return mImageDownloadClickListener;
    }

    public void setImageDownloadClickListener(View.OnClickListener imageDownloadClickListener) {
        this.mImageDownloadClickListener = imageDownloadClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public View.OnClickListener getVideoDownloadClickListener() {
        return mVideoDownloadClickListener;
    }

    public void setVideoDownloadClickListener(View.OnClickListener videoDownloadClickListener) {
        this.mVideoDownloadClickListener = videoDownloadClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    public View.OnClickListener getFilesDownloadClickListener() {
        return mFilesDownloadClickListener;
    }

    public void setFilesDownloadClickListener(View.OnClickListener filesDownloadClickListener) {
        this.mFilesDownloadClickListener = filesDownloadClickListener;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared together, so a setter that runs during the pass sets
            // its bit for the next pass and nothing is lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // 33 is 1 or 32: a palette change or a full rebind. With a null palette the rows keep
        // their current colours.
        if ((flags & 33L) != 0L && palette != null) {
            imagesText.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            videosText.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            filesText.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
        // 36 is 4 or 32, 40 is 8 or 32, and 48 is 16 or 32. A null listener is set as well, which
        // removes any earlier one.
        if ((flags & 36L) != 0L) {
            imagesText.setOnClickListener(mImageDownloadClickListener);
        }
        if ((flags & 40L) != 0L) {
            videosText.setOnClickListener(mVideoDownloadClickListener);
        }
        if ((flags & 48L) != 0L) {
            filesText.setOnClickListener(mFilesDownloadClickListener);
        }
        // Each row shows its stored choice (default preferences, videos "0" and the others "1" when
        // unset, as the fragment's dialog reads them). Nothing observes the preferences, so every
        // pass reads them again; the fragment asks for a pass after storing a choice.
        Context context = getRoot().getContext();
        // A stored choice is used as an index into this array.
        String[] choices = context.getResources().getStringArray(R.array.auto_download);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // For example, with three choices, a stored "2" shows the label, a new line and
        // choices[2], while a stored "5" shows only the label.
        imagesText.setText(withChoice(context.getString(R.string.bindings_auto_download_images), choices,
                preferences.getString("pref_image_download_settings", "1")));
        videosText.setText(withChoice(context.getString(R.string.bindings_auto_download_videos), choices,
                preferences.getString("pref_video_download_settings", "0")));
        filesText.setText(withChoice(context.getString(R.string.bindings_auto_download_files), choices,
                preferences.getString("pref_files_download_settings", "1")));
    }

    /** The row's label, and under it the label of the stored choice when that is a position in choices. */
    private static String withChoice(String label, String[] choices, String stored) {
        try {
            // A value that is not a whole number, such as an empty string, falls to the catch and
            // shows only the label.
            int position = Integer.parseInt(stored);
            return position >= 0 && position < choices.length ? label + "\n" + choices[position] : label;
        } catch (NumberFormatException e) {
            return label;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 32 turns on every step in executeBindings.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Because this always returns true, a check made right after a pass still finds the binding
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // The stored choices shown may have changed since the last pass.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing is ever reported as changed here.
        return false;
    }
}
