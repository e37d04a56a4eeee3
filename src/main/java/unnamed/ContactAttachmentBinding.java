/*
 * Base for the generated binding of a sent contact card. The subclass passes in the found picture
 * and name views and implements setColorPalette to keep the palette for its bindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a contact card row I sent (chat_item_contact_send): the contact's picture and name; variable colorPalette.
 */
public abstract class ContactAttachmentBinding extends ViewDataBinding {

    public final ImageView contactImage;
    public final TextView contactName;
    /**
     * Null until setColorPalette is called; getColorPalette hands back whatever was last stored.
     */
    protected ThemeColorPalette colorPalette;

    protected ContactAttachmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView contactImage, TextView contactName) {
        super(bindingComponent, root, localFieldCount);
        this.contactImage = contactImage;
        this.contactName = contactName;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
