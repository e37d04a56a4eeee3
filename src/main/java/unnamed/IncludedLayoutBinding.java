/*
 * Binds ten views of the task layout and colours its texts from a palette. The static table gives
 * each view id its slot in the array that mapBindings fills, and the constructor casts those slots
 * into the fields. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits under the same lock and, when any bit is set and
 * a palette exists, parses the palette's colour strings onto the texts.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of activity_channel_task_content, a task post's body inside the feed's task row
 * (ScreenBinding includes it as toolbarBinding; ContentTaskViewHolder fills it): title,
 * description with its "see more" links, state, dates, assignees and the location icon. The
 * palette colours the texts.
 */
public class IncludedLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, taskRoot, so it has no entry; the nine ids fill slots 1 to 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_task_title, 1);
        viewsWithIds.put(R.id.tv_task_description, 2);
        viewsWithIds.put(R.id.tv_see_more, 3);
        viewsWithIds.put(R.id.tv_see_more_task, 4);
        viewsWithIds.put(R.id.tv_task_state, 5);
        viewsWithIds.put(R.id.iv_drop_down_arrow, 6);
        viewsWithIds.put(R.id.tv_dates, 7);
        viewsWithIds.put(R.id.tv_assignees, 8);
        viewsWithIds.put(R.id.iv_location, 9);
    }

    public final LinearLayout taskRoot;
    public final TextView tvTaskTitle;
    public final TextView tvTaskDescription;
    public final TextView tvSeeMore;
    public final TextView tvSeeMoreTask;
    public final TextView tvTaskState;
    public final ImageView ivDropDownArrow;
    public final TextView tvDates;
    public final TextView tvAssignees;
    public final ImageView ivLocation;
    protected ThemeColorPalette mViewModel;
    // Pending changes: 1 viewModel, 2 full rebind
    public long dirtyFlags = -1L;

    public IncludedLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root plus the nine ids in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private IncludedLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        taskRoot = (LinearLayout) objects[0];
        taskRoot.setTag(null);
        tvTaskTitle = (TextView) objects[1];
        tvTaskDescription = (TextView) objects[2];
        tvSeeMore = (TextView) objects[3];
        tvSeeMoreTask = (TextView) objects[4];
        tvTaskState = (TextView) objects[5];
        ivDropDownArrow = (ImageView) objects[6];
        tvDates = (TextView) objects[7];
        tvAssignees = (TextView) objects[8];
        ivLocation = (ImageView) objects[9];
        setRootTag(view);
        // Marks a full rebind, so the first pass after a palette is set applies its colours.
        invalidateAll();
    }

    public ThemeColorPalette getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ThemeColorPalette viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Locked because executeBindings reads and clears dirtyFlags under the same monitor.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the flags together means a setViewModel call during binding
            // leaves its bit for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mViewModel;
        // Mask 3 covers both bits. After construction the flags are 2 but the palette is null, so
        // nothing changes; setViewModel then adds bit 1 and the pass applies the colours.
        // parseColor throws on a string it cannot read.
        if ((flags & 3L) != 0L && palette != null) {
            tvTaskTitle.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            // One parsed colour serves all four body texts.
            int text = Color.parseColor(palette.getPrimaryTextColor());
            tvTaskDescription.setTextColor(text);
            tvTaskState.setTextColor(text);
            tvDates.setTextColor(text);
            tvAssignees.setTextColor(text);
            int accent = Color.parseColor(palette.getAccentPrimaryColor());
            tvSeeMore.setTextColor(accent);
            tvSeeMoreTask.setTextColor(accent);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }
}
