package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of content_contact_avatar, a contact's or room's round avatar, included by the list
 * rows (chat list, notifications, call log); its root is the image view; variable colorPalette
 * (setViewModel stores the same).
 */
public class ContactAvatarBinding extends ViewDataBinding {

    public final ImageView root;
    private ThemeColorPalette colorPalette;
    private long dirtyFlags = -1L;

    public ContactAvatarBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        root = (ImageView) view;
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

    public void setViewModel(ThemeColorPalette colorPalette) {
        setColorPalette(colorPalette);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            root.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundSecondaryColor()));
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
