package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_contact_detail_new (ActivityContactDetailNewBinding binds it): the toolbar
 * above the contact fragment's container; variable colorPalette.
 */
public abstract class ContactDetailBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public ThemeColorPalette colorPalette;

    protected ContactDetailBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
