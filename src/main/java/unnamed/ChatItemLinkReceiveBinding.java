/*
 * Connects an inflated received-link row to the data binding runtime. mapBindings collects eight
 * id'd views plus the root into nine slots, the constructor passes them to ItemBinding in its
 * parameter order with one position left null, and a full rebind is queued. setItem stores the
 * palette and queues a pass, while executeBindings only resets the flags, so the holder reads item
 * and fills the views itself.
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
 * ItemBinding for chat_item_link_receive, a link message from someone else: the row's views by id
 * (LinkMessageViewHolder fills them); variable item, the palette, held for the holder.
 */
public class ChatItemLinkReceiveBinding extends ItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1; tv_time at 8 is the highest, giving the size of 9
        // passed below.
        viewsWithIds.put(R.id.iv_thumbnail, 1);
        viewsWithIds.put(R.id.iv_avatar, 2);
        viewsWithIds.put(R.id.lyt_parent_layout, 3);
        viewsWithIds.put(R.id.lyt_retry, 4);
        viewsWithIds.put(R.id.ryt_message_status, 5);
        viewsWithIds.put(R.id.tv_link_title, 6);
        viewsWithIds.put(R.id.tv_link_url, 7);
        viewsWithIds.put(R.id.tv_time, 8);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 item, 2 full rebind
    public long dirtyFlags = -1L;

    public ChatItemLinkReceiveBinding(DataBindingComponent bindingComponent, View view) {
        // The count must equal the highest slot plus one, or mapBindings has no place for the last
        // view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private ChatItemLinkReceiveBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // iv_avatar from slot 2 fills the second ImageView parameter, which the sent row leaves
        // null; the null after the RelativeLayout is a position this row does not fill, so
        // tv_link_title from slot 6 follows it. The 0 declares no observable fields.
        super(bindingComponent, view, 0, (ImageView) objects[1], (ImageView) objects[2], (LinearLayout) objects[3], (LinearLayout) objects[4], (RelativeLayout) objects[5], null, (TextView) objects[6], (TextView) objects[7], (TextView) objects[8]);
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
            // Assigns 2 and drops a pending item bit; the pass writes no view for either.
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
