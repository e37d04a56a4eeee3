/*
 * Wraps an inflated sent-contact row for the data binding runtime, in the same way as the received
 * row. The contact image and name, mapped to slots 1 and 2 after the root, are passed to
 * ContactAttachmentBinding, and a full rebind is queued. setColorPalette stores the palette and
 * queues a pass, but executeBindings only clears the flags, so callers colour the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.latch.app.R;

/**
 * ContactAttachmentBinding for chat_item_contact_send (the class the layout's binder builds).
 */
public class ChatItemContactSendBinding extends ContactAttachmentBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Two ids after root slot 0 give the array size of 3 used below.
        viewsWithIds.put(R.id.contact_image, 1);
        viewsWithIds.put(R.id.contact_name, 2);
    }

    private final View rootView;
    /**
     * All bits set at start, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    public ChatItemContactSendBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private ChatItemContactSendBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ImageView) views[1], (TextView) views[2]);
        rootView = (View) views[0];
        rootView.setTag(null);
        setRootTag(view);
        // Sets the flags to 2 and queues the first pass once all fields are filled.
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
