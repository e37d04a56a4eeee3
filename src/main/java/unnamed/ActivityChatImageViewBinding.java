/*
 * Binds the chat image viewer layout: mapBindings fills five slots, all kept as fields, with only
 * the attachment list typed as RecyclerView and the rest as plain View. setColorPalette stores the
 * palette, sets bit 1 and requests a rebind. executeBindings clears the bits but, unlike the other
 * bindings here, ignores which ones were set: once a palette exists, every pass recolours the root
 * background.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.latch.app.R;

/**
 * Binding of activity_chat_image_view; its views and variables are the ones FMAttachmentViewerActivity.java uses.
 */
public class ActivityChatImageViewBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.animation_view_content, 2);
        viewsWithIds.put(R.id.rv_attachment_viewer, 3);
        viewsWithIds.put(R.id.vp_attachment_viewer, 4);
    }

    public final View rootView;
    public final View toolbar;
    public final View animationViewContent;
    public final RecyclerView rvAttachmentViewer;
    public final View vpAttachmentViewer;
    private ThemeColorPalette colorPalette;
    /**
     * Bits 1 (palette) and 2 (full rebind) are read only by hasPendingBindings; executeBindings
     * does not test them.
     */
    private long dirtyFlags = -1L;

    public ActivityChatImageViewBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root at 0 and the four ids at 1 to 4; includes is passed as null
        // directly.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private ActivityChatImageViewBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (View) views[1];
        animationViewContent = (View) views[2];
        rvAttachmentViewer = (RecyclerView) views[3];
        vpAttachmentViewer = (View) views[4];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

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
        // Example: after invalidateAll with no palette, the pass does nothing. After
        // setColorPalette(p), every later pass sets the background again, even one started by
        // invalidateAll alone. Color.parseColor throws IllegalArgumentException on a string it
        // cannot read.
        if (colorPalette != null) {
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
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
