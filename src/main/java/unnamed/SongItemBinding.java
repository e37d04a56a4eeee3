/*
 * Colors a song list item from a ThemeColorPalette: text color on the content layout and a
 * background tint on the duration and date text views. The constructor receives thirteen views
 * from mapBindings, hands them to the superclass, clears four tags and invalidates, so the first
 * executeBindings applies colors. setViewModel and invalidateAll mark bits in mDirtyFlags under
 * synchronized(this) and request a rebind; executeBindings consumes those bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import androidx.databinding.DataBindingComponent;

public class SongItemBinding extends BaseSongItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of untagged views, mapped to slots 4 to 12 of the array that mapBindings fills. Slots 0
     * to 3 hold the tagged root, the content layout and two text views.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 flags a new view model and bit 2 a full invalidate. The initial -1 keeps
     * hasPendingBindings true before the first bind.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_avatar, 4);
        sparseIntArray.put(R.id.tv_user_name, 5);
        sparseIntArray.put(R.id.iv_download_icon, 6);
        sparseIntArray.put(R.id.progress_bar_parent, 7);
        sparseIntArray.put(R.id.progress_bar, 8);
        sparseIntArray.put(R.id.lyt_seekbar, 9);
        sparseIntArray.put(R.id.sb_duration, 10);
        sparseIntArray.put(R.id.iv_message_status, 11);
        sparseIntArray.put(R.id.lyt_time, 12);
    }

    public SongItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public SongItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Superclass arguments are positional, so the casts must line up with the slots above. For
        // example, slot 8 is the ColorfulRingProgressView registered for progress_bar.
        super(dataBindingComponent, view, 0, (RoundedImageView) objArr[4], (ImageView) objArr[6], (ImageView) objArr[11], (LinearLayout) objArr[1], (LinearLayout) objArr[9], (LinearLayout) objArr[12], (ColorfulRingProgressView) objArr[8], (ConstraintLayout) objArr[7], (RelativeLayout) objArr[0], (SeekBar) objArr[10], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[5]);
        this.contentLayout.setTag(null);
        this.container.setTag(null);
        this.duration.setTag(null);
        this.tvDatetime.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 lies inside the mask 3 checked by executeBindings, so invalidating
            // repaints all three colored views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    // Applies the palette's colors to the bound views.
    @Override
    public void executeBindings() {
        String textColor;
        String backgroundTint;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeColorPalette themeColorPalette = this.viewModel;
        // Colors stay null when no bit is set or no palette exists. After an invalidate with no
        // view model (j = 2), the three views are still updated, with null values.
        if (((j & 3L) == 0L || themeColorPalette == null)) {
            textColor = null;
            backgroundTint = null;
        } else {
            textColor = themeColorPalette.getPrimaryTextColor();
            backgroundTint = themeColorPalette.getBackgroundTint();
        }
        if ((j & 3L) != 0) {
            ViewColorBinder.setLinearLayoutTextColor(this.contentLayout, textColor);
            ViewColorBinder.setTextViewBackgroundTint(this.duration, backgroundTint);
            ViewColorBinder.setTextViewBackgroundTint(this.tvDatetime, backgroundTint);
        }
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
}
