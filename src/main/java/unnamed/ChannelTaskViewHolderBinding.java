/*
 * Binds one task row's views and applies text colours from the palette to them. The constructor
 * maps the inflated row into a six-slot array, keeps the views in fields and marks everything
 * dirty. Setters record which variable changed in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those flags under the same lock, and recolours only when
 * the palette or a full rebind is pending.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of channel_task_view_holder (TaskListAdapter): a task row with title, date, state and assignees;
 * variables colorPalette and context.
 */
public class ChannelTaskViewHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the
        // numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ryt_task, 1);
        sViewsWithIds.put(R.id.tv_task_title, 2);
        sViewsWithIds.put(R.id.tv_task_date, 3);
        sViewsWithIds.put(R.id.tv_task_state, 4);
        sViewsWithIds.put(R.id.tv_responsible_person, 5);
    }

    public final LinearLayout rootLayout;
    public final RelativeLayout rytTask;
    public final TextView tvTaskTitle;
    public final TextView tvTaskDate;
    public final TextView tvTaskState;
    public final TextView tvResponsiblePerson;
    protected ThemeColorPalette mColorPalette;
    protected Context mContext;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ChannelTaskViewHolderBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChannelTaskViewHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rytTask = (RelativeLayout) bindings[1];
        this.tvTaskTitle = (TextView) bindings[2];
        this.tvTaskDate = (TextView) bindings[3];
        this.tvTaskState = (TextView) bindings[4];
        this.tvResponsiblePerson = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first bind runs even if no
        // setter is ever called.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // Bit 1 is the palette; the lock keeps this write from racing the read-and-clear in
            // executeBindings.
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
            // Bit 2 is the context. executeBindings never tests it alone, so changing only the
            // context recolours nothing.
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
        // 5 covers bits 1 and 4, the palette or a full rebind. For example, setContext alone
        // leaves 2, and 2 & 5 is 0, so nothing runs. With a null palette the colours stay as they
        // were, and tvTaskState and rytTask are never coloured here.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                ViewColorBinder.setTextViewTextColor(tvTaskTitle, palette.getPrimaryHeadingColor());
                ViewColorBinder.setTextViewTextColor(tvTaskDate, palette.getPrimaryTextColor());
                ViewColorBinder.setTextViewTextColor(tvResponsiblePerson, palette.getPrimaryTextColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits are replaced by the full-rebind bit alone,
            // which the & 5 test already covers.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since it passed 0 to super, so no change here needs a
        // rebind.
        return false;
    }
}
