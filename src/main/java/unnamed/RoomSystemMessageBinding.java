/*
 * Declares the row's colorPalette variable: a concrete subclass supplies setColorPalette, while
 * getColorPalette returns the protected field, which stays null until something assigns it.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a system message row (chat_item_system); variable colorPalette.
 */
public abstract class RoomSystemMessageBinding extends ViewDataBinding {

    protected ThemeColorPalette colorPalette;

    protected RoomSystemMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
