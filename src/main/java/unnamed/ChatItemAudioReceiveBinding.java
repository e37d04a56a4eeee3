/*
 * Wraps an inflated received-audio row for the data binding runtime. The constructor has
 * mapBindings collect three id'd views plus the root, passes them to the base binding's fields and
 * queues a full rebind. Setting the palette stores it and queues another pass, but executeBindings
 * only clears the flags, so no view is written here and callers read the palette and view fields
 * themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.latch.app.R;

/**
 * ItemAudioLeftBinding for chat_item_audio_receive (the class the layout's binder builds).
 */
public class ChatItemAudioReceiveBinding extends ItemAudioLeftBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the array mapBindings returns; slot 0 is the root, so these ids
        // fill 1 to 3 and the array size is 4.
        viewsWithIds.put(R.id.iv_download_icon, 1);
        viewsWithIds.put(R.id.sb_duration, 2);
        viewsWithIds.put(R.id.tv_audio_time, 3);
    }

    private final View rootView;
    /**
     * Starts with every bit set so hasPendingBindings is true before any pass; the constructor
     * then narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public ChatItemAudioReceiveBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private ChatItemAudioReceiveBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ImageView) views[1], (SeekBar) views[2], (TextView) views[3]);
        rootView = (View) views[0];
        rootView.setTag(null);
        setRootTag(view);
        // Called last, after the fields are filled, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void setPalette(ThemeColorPalette palette) {
        this.palette = palette;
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
