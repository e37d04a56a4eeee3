/*
 * Connects an inflated sent-link row to the data binding runtime. mapBindings collects seven id'd
 * views plus the root into eight slots, and the constructor passes them to ItemBinding, leaving
 * the avatar position and one other null, then queues a full rebind. setItem stores the palette
 * and queues a pass, but executeBindings only clears the flags, so the holder reads item and fills
 * the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * ItemBinding for chat_item_link_send, a link message I sent: the row's views by id
 * (LinkMessageViewHolder fills them); variable item, the palette, held for the holder.
 */
public class ChatItemLinkSendBinding extends ItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // With no avatar, the slots shift down by one from the received row: lyt_parent_layout is
        // 2 here, and tv_time at 7 sets the array size to 8.
        viewsWithIds.put(R.id.iv_thumbnail, 1);
        viewsWithIds.put(R.id.lyt_parent_layout, 2);
        viewsWithIds.put(R.id.lyt_retry, 3);
        viewsWithIds.put(R.id.ryt_message_status, 4);
        viewsWithIds.put(R.id.tv_link_title, 5);
        viewsWithIds.put(R.id.tv_link_url, 6);
        viewsWithIds.put(R.id.tv_time, 7);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 item, 2 full rebind
    public long dirtyFlags = -1L;

    public ChatItemLinkSendBinding(DataBindingComponent bindingComponent, View view) {
        // The count is the highest slot plus one; a new id needs both this and the table updated.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private ChatItemLinkSendBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The second ImageView parameter is null because this row has no avatar, so code that
        // reads that base field must handle null; tv_link_title from slot 5 follows the other
        // null. The 0 declares no observable fields.
        super(bindingComponent, view, 0, (ImageView) objects[1], null, (LinearLayout) objects[2], (LinearLayout) objects[3], (RelativeLayout) objects[4], null, (TextView) objects[5], (TextView) objects[6], (TextView) objects[7]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(ThemeColorPalette item) {
        this.item = item;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit, so flags of 2 become 3.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and replaces any pending item bit; both bits lead to the same empty pass.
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
        return false;
    }
}
