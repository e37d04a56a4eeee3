/*
 * setColorPalette and invalidateAll set bits in mDirtyFlags under the binding's lock and call
 * requestRebind; executeBindings later takes and clears those bits and, if a relevant one is set,
 * pushes the palette's text and background colours into the editor through ViewColorBinder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;
import jp.wasabeef.richeditor.RichEditor;

/**
 * Binding of rich_text_editor, included by fragment_create_content (CreatePostBinding): the post body's rich
 * text editor; variable colorPalette colours its text and background.
 */
public class RichTextEditorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editor, 1);
    }

    public final LinearLayout rootLayout;
    public final RichEditor editor;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public RichTextEditorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of two slots, the root at 0 and the editor at 1 as listed in
        // sViewsWithIds; there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RichTextEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editor = (RichEditor) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared in one locked step, so a palette set during the pass marks new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3 covers bit 1 (colorPalette) and bit 2 (full rebind): after construction the flags are
        // 2, 2 & 3 = 2, so the colours are applied; with a null palette nothing is set and the
        // editor keeps its current colours.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                ViewColorBinder.setRichEditorTextColor(editor, palette.getPrimaryTextColor());
                ViewColorBinder.setRichEditorBackgroundColor(editor, palette.getBackgroundPrimaryColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
