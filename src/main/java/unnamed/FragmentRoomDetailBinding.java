/*
 * Colours the room screen from one ThemeColorPalette held as viewModel: the root's background and
 * the composer field's text and hint colours. The constructor keeps references to the eight views
 * for callers. setViewModel raises a bit and requests a rebind, and executeBindings recolours all
 * three targets whenever it runs with a palette set.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.latch.app.R;

/**
 * Binding of fragment_room_detail: the message list, the composer (attach, text, send or record) and the jump-to-latest arrow; variable viewModel (the palette) colours the screen and the text.
 */
public class FragmentRoomDetailBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 7 of the views array. Index 0, the root, is found through its tag, which
        // the constructor clears.
        viewsWithIds.put(R.id.recycler_view, 1);
        viewsWithIds.put(R.id.image_view_arrow_down, 2);
        viewsWithIds.put(R.id.attachment_audio_fragment, 3);
        viewsWithIds.put(R.id.ll_composer, 4);
        viewsWithIds.put(R.id.action_button, 5);
        viewsWithIds.put(R.id.tv_editor, 6);
        viewsWithIds.put(R.id.iv_send, 7);
    }

    public final View rootView;
    public final RecyclerView recyclerView;
    public final ImageView imageViewArrowDown;
    public final FrameLayout attachmentAudioFragment;
    public final LinearLayout llComposer;
    public final ImageView actionButton;
    public final EditText tvEditor;
    public final ImageView ivSend;
    public ThemeColorPalette viewModel;
    private long dirtyFlags = -1L;

    public FragmentRoomDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewsWithIds));
    }

    private FragmentRoomDetailBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // No observable slots. Nothing here is watched, so onFieldChange has nothing to report.
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        recyclerView = (RecyclerView) views[1];
        imageViewArrowDown = (ImageView) views[2];
        attachmentAudioFragment = (FrameLayout) views[3];
        llComposer = (LinearLayout) views[4];
        actionButton = (ImageView) views[5];
        tvEditor = (EditText) views[6];
        ivSend = (ImageView) views[7];
        rootView.setTag(null);
        setRootTag(view);
        // Sets only the full rebind bit (2) in place of the all-set starting value.
        invalidateAll();
    }

    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read. Every pass recolours all three targets, whichever
        // bit was raised.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ThemeColorPalette viewModel = this.viewModel;
        // With no palette the pass ends and the views keep their current colours. A later
        // setViewModel requests a new pass.
        if (viewModel == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        rootView.setBackgroundColor(Color.parseColor(viewModel.getBackgroundPrimaryColor()));
        tvEditor.setTextColor(Color.parseColor(viewModel.getPrimaryTextColor()));
        tvEditor.setHintTextColor(Color.parseColor(viewModel.getHintGreyColor()));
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
