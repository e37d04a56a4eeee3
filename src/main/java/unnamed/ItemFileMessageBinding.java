/*
 * Abstract base of the sent file row binding with no view fields of its own, only the palette.
 * getColorPalette reads the protected field; setting it is left to setColorPalette.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a file row I sent (chat_item_file_send); variable colorPalette.
 */
public abstract class ItemFileMessageBinding extends ViewDataBinding {

    protected ThemeColorPalette colorPalette;

    protected ItemFileMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
