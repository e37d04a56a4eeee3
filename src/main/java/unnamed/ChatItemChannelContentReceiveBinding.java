/*
 * Connects an inflated shared-post row to the data binding runtime. mapBindings collects thirteen
 * id'd views plus the root into a 14-slot array, the constructor passes them to
 * ProgressCardBinding's fields in that constructor's parameter order, and a full rebind is queued.
 * setPageModel records the palette and queues another pass, while executeBindings only resets the
 * flags, so the holder has to read mPageModel and colour the views itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * ProgressCardBinding for chat_item_channel_content_receive, a post shared into a chat by someone
 * else: the row's views by id (MessageCardViewHolder fills and colours them itself); variable
 * pageModel, the palette, held for the holder. The base's views this row lacks stay null.
 */
public class ChatItemChannelContentReceiveBinding extends ProgressCardBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the mapped array; slot 0 is the root, so the count
        // given to mapBindings must stay at the highest slot plus one, here 13 + 1 = 14.
        viewsWithIds.put(R.id.iv_download_icon, 1);
        viewsWithIds.put(R.id.iv_main, 2);
        viewsWithIds.put(R.id.iv_message_status, 3);
        viewsWithIds.put(R.id.lyt_parent_layout, 4);
        viewsWithIds.put(R.id.ryt_message_status, 5);
        viewsWithIds.put(R.id.lyt_retry, 6);
        viewsWithIds.put(R.id.lyt_action, 7);
        viewsWithIds.put(R.id.progress_bar, 8);
        viewsWithIds.put(R.id.progress_bar_parent, 9);
        viewsWithIds.put(R.id.tv_percentage, 10);
        viewsWithIds.put(R.id.tv_title_1, 11);
        viewsWithIds.put(R.id.tv_title_2, 12);
        viewsWithIds.put(R.id.tv_message, 13);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 pageModel, 2 full rebind
    public long dirtyFlags = -1L;

    public ChatItemChannelContentReceiveBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    private ChatItemChannelContentReceiveBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the base constructor's order, not slot order: progress_bar from slot 8
        // is passed after a null, and tv_percentage from slot 10 after three more nulls for
        // positions this row leaves empty. The 0 declares no observable fields.
        super(bindingComponent, view, 0, (ImageView) objects[1], (ImageView) objects[2], (ImageView) objects[3], (LinearLayout) objects[4], (RelativeLayout) objects[5], (LinearLayout) objects[6], (LinearLayout) objects[7], null, (ColorfulRingProgressView) objects[8], (ConstraintLayout) objects[9], null, null, null, (TextView) objects[10], (TextView) objects[11], (TextView) objects[12], (TextView) objects[13]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPageModel(ThemeColorPalette pageModel) {
        this.mPageModel = pageModel;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit 2; for example, flags of 2 become 3.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Flags are taken and zeroed under the lock, so a setter running at the same time
            // either lands before the reset or leaves a fresh bit for the next pass.
            dirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and drops a pending pageModel bit; this pass writes no view for either
            // bit.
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
