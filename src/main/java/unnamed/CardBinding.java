package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a shared post card row I sent (chat_item_channel_content_send); variable colorPalette.
 */
public abstract class CardBinding extends ViewDataBinding {

    protected ThemeColorPalette colorPalette;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
