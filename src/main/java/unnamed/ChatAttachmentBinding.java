package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of an image, video or place row I sent (chat_item_image_send); variable colorPalette.
 */
public abstract class ChatAttachmentBinding extends ViewDataBinding {

    protected ThemeColorPalette colorPalette;

    protected ChatAttachmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
