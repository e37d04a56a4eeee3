package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of an image, video or place row from someone else (chat_item_image_receive); variable colorPalette.
 */
public abstract class ChatAttachmentBindingAlt extends ViewDataBinding {

    protected ThemeColorPalette colorPalette;

    protected ChatAttachmentBindingAlt(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
