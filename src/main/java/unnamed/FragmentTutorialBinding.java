/*
 * Holds the four views of one tutorial page, found by mapBindings, plus a palette variable and the
 * usual pending-change mask. Setting the palette sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings here only clears the mask and writes nothing to the
 * views, so the page's content and colours reach the views through the public view fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * One page of the tutorial (fragment_tutorial): its background, picture, title and body;
 * TutorialPagerAdapter fills them from the page. Variable palette (the app's colours; the page's
 * own colours win). Dirty bits: 1 palette, 2 full rebind.
 */
public class FragmentTutorialBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the image, title and body; the background is read from slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.body, 3);
    }

    public final LinearLayout background;
    public final ImageView image;
    public final TextView title;
    public final TextView body;
    protected ThemeColorPalette mPalette;
    public long mDirtyFlags = -1L;

    public FragmentTutorialBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the array size: the background plus three views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTutorialBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, view, 0);
        background = (LinearLayout) bindings[0];
        image = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        body = (TextView) bindings[3];
        background.setTag(null);
        setRootTag(view);
        // Leaves bit 2 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    public ThemeColorPalette getPalette() {
        return mPalette;
    }

    public void setPalette(ThemeColorPalette palette) {
        mPalette = palette;
        // The lock is the same one executeBindings, invalidateAll and hasPendingBindings use on
        // the mask.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending bits; the stored palette is not applied to any view here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending palette bit is replaced by 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
