/*
 * Holds the views of one publisher choice and colours its name and selected mark from a
 * ThemeColorPalette. Each setter stores its value, ORs its bit into mDirtyFlags under the lock and
 * calls requestRebind. executeBindings later takes and clears the bits and repaints when the
 * palette bit or the full-rebind bit is among them. The constructor's invalidateAll makes the
 * first pass paint everything once a palette is set.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_content_publisher (PublisherAdapter): whom a post may be published as, with icon,
 * name and a selected mark; variables themePalette and context.
 */
public class ViewHolderContentPublisherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to binding slots 1 to 3. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_selected_state, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    public final RelativeLayout rootLayout;
    public final ImageView ivIcon;
    public final ImageView ivSelectedState;
    public final TextView tvName;
    protected ThemeColorPalette mThemePalette;
    protected Context mContext;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ViewHolderContentPublisherBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHolderContentPublisherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivSelectedState = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        // Stores this binding on the root view so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public ThemeColorPalette getThemePalette() {
        return mThemePalette;
    }

    public void setThemePalette(ThemeColorPalette themePalette) {
        this.mThemePalette = themePalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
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
        // Mask 5 is bit 1 (themePalette) plus bit 4 (full rebind). For example, setThemePalette
        // alone leaves 1, and 1 & 5 = 1, so both views are repainted.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColorPalette palette = mThemePalette;
            if (palette != null) {
                ViewColorBinder.setTextViewTextColor(tvName, palette.getPrimaryTextColor());
                ViewColorBinder.setImageViewFilterColor(ivSelectedState, palette.getAccentPrimaryColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which alone passes the mask in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some setter or invalidateAll has run since the last pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
