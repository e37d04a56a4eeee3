/*
 * Connects an inflated sent-channel row to the data binding runtime. mapBindings gathers nine id'd
 * views plus the root into ten slots, and the constructor places them in BaseChatItemBinding's
 * parameters, leaving null where this row has no view, then queues a full rebind. setThemePalette
 * stores the palette and queues a pass, but executeBindings only resets the flags, so the holder
 * must read mThemePalette and fill the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * BaseChatItemBinding for chat_item_channel_send, a channel I shared into a chat: the row's views by
 * id (ChannelMessageViewHolder fills and colours them itself); variable themePalette, held for the
 * holder. The base's views this row lacks (avatar, channel icon) stay null.
 */
public class ChatItemChannelSendBinding extends BaseChatItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root; tv_user_name at 9 is the highest, giving
        // the size of 10 passed below.
        viewsWithIds.put(R.id.iv_download_icon, 1);
        viewsWithIds.put(R.id.iv_message_status, 2);
        viewsWithIds.put(R.id.lyt_parent_layout, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
        viewsWithIds.put(R.id.progress_bar_parent, 5);
        viewsWithIds.put(R.id.tv_message, 6);
        viewsWithIds.put(R.id.tv_percentage, 7);
        viewsWithIds.put(R.id.tv_time, 8);
        viewsWithIds.put(R.id.tv_user_name, 9);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 themePalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ChatItemChannelSendBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private ChatItemChannelSendBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Views go in the base constructor's parameter order: iv_download_icon from slot 1 follows
        // two nulls, and tv_percentage from slot 7 follows another. The 0 declares no observable
        // fields, matching onFieldChange returning false.
        super(bindingComponent, view, 0, null, null, (ImageView) objects[1], (ImageView) objects[2], null, null, null, (LinearLayout) objects[3], null, (ColorfulRingProgressView) objects[4], (ConstraintLayout) objects[5], null, null, (TextView) objects[6], null, (TextView) objects[7], (TextView) objects[8], (TextView) objects[9]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the fields are set, so the flags drop from -1 to 2 and a pass is requested on
        // a complete object.
        invalidateAll();
    }

    @Override
    public void setThemePalette(ThemeColorPalette themePalette) {
        this.mThemePalette = themePalette;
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
            // Assigns 2 rather than ORing, replacing any pending palette bit; the pass that
            // follows writes no view for either.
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
