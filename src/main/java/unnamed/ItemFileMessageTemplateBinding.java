/*
 * Abstract base of the received file row binding, with no view fields, only the palette.
 * getColorPalette reads the protected field, which the subclass's setColorPalette fills.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a file row from someone else (chat_item_file_receive); variable colorPalette.
 */
public abstract class ItemFileMessageTemplateBinding extends ViewDataBinding {

    protected ThemeColorPalette colorPalette;

    protected ItemFileMessageTemplateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
