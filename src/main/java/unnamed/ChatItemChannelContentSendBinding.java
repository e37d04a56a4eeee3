/*
 * Gives the data binding runtime a binding for the sent shared-post row that tracks only its root.
 * With no id'd views the mapped array has one slot, and CardBinding receives no views.
 * setColorPalette stores the palette and queues a rebind, but executeBindings just clears the
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.latch.app.R;

/**
 * CardBinding for chat_item_channel_content_send (the class the layout's binder builds).
 */
public class ChatItemChannelContentSendBinding extends CardBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
    }

    private final View rootView;
    private long dirtyFlags = -1L;

    public ChatItemChannelContentSendBinding(DataBindingComponent bindingComponent, View view) {
        // Size 1 holds only the root at slot 0, matching the empty id table above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, viewsWithIds));
    }

    private ChatItemChannelContentSendBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 0 means no observable fields, so onFieldChange never has a change to report.
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
        return false;
    }
}
