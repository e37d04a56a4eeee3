/*
 * Binds an empty-state layout whose setters each record their change as one bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the same lock and
 * rewrites only the views whose bits are set. The constructor maps the root, image and title
 * views, then invalidates everything so that the first pass writes all three.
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
import java.lang.Boolean;

/**
 * Binding of empty_screen_1, the empty state included in list screens (activity_content_like): shown while
 * variable isEmpty is true, hidden otherwise; titleRes and imageRes give its text and picture.
 */
public class EmptyScreen1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivImage;
    public final TextView tvTitle;
    protected Boolean mIsEmpty;
    protected int mTitleRes;
    protected int mImageRes;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public EmptyScreen1Binding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyScreen1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public int getTitleRes() {
        return mTitleRes;
    }

    public void setTitleRes(int titleRes) {
        this.mTitleRes = titleRes;
        synchronized (this) {
            // Example: once the first pass is done, setTitleRes alone leaves the flags at 2. Since
            // 2&9 and 2&12 are zero and 2&10 is not, only the title is rewritten.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public int getImageRes() {
        return mImageRes;
    }

    public void setImageRes(int imageRes) {
        this.mImageRes = imageRes;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen under one lock. A setter racing with this pass either lands
        // before the snapshot or sets a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each mask is the variable's bit plus 8, the full-rebind bit from invalidateAll, so a
        // full pass refreshes all three views.
        if ((dirtyFlags & 9L) != 0L) {
            // safeUnbox turns a null isEmpty into false, so an unset flag hides the layout.
            rootLayout.setVisibility(ViewDataBinding.safeUnbox(mIsEmpty) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 10L) != 0L) {
            // A resource id of 0 leaves the current text or image untouched rather than clearing
            // it.
            if (mTitleRes != 0) {
                tvTitle.setText(mTitleRes);
            }
        }
        if ((dirtyFlags & 12L) != 0L) {
            if (mImageRes != 0) {
                ivImage.setImageResource(mImageRes);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1, means a pass is pending.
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
