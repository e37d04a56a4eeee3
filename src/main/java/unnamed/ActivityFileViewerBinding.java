/*
 * Binds the PDF viewer screen's layout, exposing its toolbar and PDF view and painting the root
 * background from the colorPalette variable. setColorPalette stores the palette, marks bit 1 and
 * requests a rebind. executeBindings clears all bits and, whenever a palette is set, applies its
 * primary background colour.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.latch.app.R;

/**
 * Binding of activity_file_viewer; its views and variables are the ones FileViewerActivity.kt uses.
 */
public class ActivityFileViewerBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        // The root, slot 0, is not in this table; its tag is cleared in the constructor.
        // mapBindings is asked for 3 slots.
        viewsWithIds.put(R.id.pdfView, 2);
    }

    public final View rootView;
    public final Toolbar toolbar;
    public final PDFView pdfView;
    private ThemeColorPalette colorPalette;
    private long dirtyFlags = -1L;

    public ActivityFileViewerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private ActivityFileViewerBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (Toolbar) views[1];
        pdfView = (PDFView) views[2];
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
            // The flags are cleared without being read, so any pending bit, 1 or the full-rebind
            // 2, leads to the same repaint.
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            // Color.parseColor needs a colour string such as "#RRGGBB" and throws
            // IllegalArgumentException on one it cannot parse. A null palette leaves the
            // background unchanged.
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
