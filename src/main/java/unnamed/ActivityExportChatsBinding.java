/*
 * Binds the chat backup screen's layout, driving the content row's click listener and the progress
 * bar's visibility from two variables. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views those bits touch, with bit 4 standing for every bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;

/**
 * activity_export_chats, the chat backup screen (LoadingScreenBinding, as BackupChatsActivity casts
 * it): a tap on the content row runs clickListener; while loading, the progress bar shows.
 * Dirty bits: 1 clickListener, 2 loading, 4 full rebind.
 */
public class ActivityExportChatsBinding extends LoadingScreenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1, 2, 3 and 6 are views found by id. Slots 0, 4 and 5 are left out here and have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_backup_now, 6);
    }

    public final ProgressBar progressBar;
    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with bit 4
     * alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityExportChatsBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the mapped views array, slots 0 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ActivityExportChatsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (AppBarLayout) views[1], (TextView) views[3], (ProgressBar) views[4],
                (ConstraintLayout) views[5], (TextView) views[6], (Toolbar) views[2]);
        progressBar = (ProgressBar) views[4];
        ((View) views[0]).setTag(null);
        progressBar.setTag(null);
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 5 = 1 | 4, so this runs on a listener change or a full rebind. Example: after only
        // setLoading, the flags are 2, and 2 & 5 is 0, so the listener is left as it was.
        if ((dirtyFlags & 5L) != 0L) {
            contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Boolean.TRUE.equals treats a null loading as false, so the bar stays GONE until
            // loading is set to true.
            progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
