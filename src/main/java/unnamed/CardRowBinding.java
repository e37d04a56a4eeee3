/*
 * Data binding for a card row that colors its card background and channel-type text from a
 * ThemeColorPalette. setColorPalette and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then pushes the
 * palette colors through ViewColorBinder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class CardRowBinding extends BaseCardBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP = null;

    public final RelativeLayout rootLayout;

    /**
     * Bit 0x1 means the palette changed and 0x2 means a full invalidate. Starting at -1 sets every
     * bit, so a binding is reported as pending before the first pass.
     */
    public long dirtyFlags = -1;

    public CardRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three views are collected by binding tag: slot 0 is the root layout, slot 1 the card and
        // slot 2 the channel-type text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEW_ID_MAP));
    }

    public CardRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (CardView) bindings[1], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvChannelType.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColorPalette viewModel = this.mColorPalette;
        String backgroundColor = null;
        String textColor = null;

        // Either bit triggers a refresh; with no palette, both colors stay null and are still
        // passed to the binder.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    backgroundColor = viewModel.getBackgroundPrimaryColor();
                    textColor = viewModel.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewColorBinder.setBackgroundColor(this.cardView, backgroundColor);
            ViewColorBinder.setTextViewTextColor(this.tvChannelType, textColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending 0x1 bit, which is harmless because executeBindings
            // treats both bits the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColorPalette(ThemeColorPalette viewModel) {
        this.mColorPalette = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

}
