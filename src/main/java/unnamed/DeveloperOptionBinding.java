/*
 * Holds the two text views, which a subclass passes to the constructor after finding them in the
 * layout. colorPalette is the layout variable, and setColorPalette, left abstract, is where a
 * subclass takes in a new palette.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_holder_developer_option (ViewHolderDeveloperOptionBinding binds it): a developer
 * option's title and description; variable colorPalette.
 */
public abstract class DeveloperOptionBinding extends ViewDataBinding {

    public final TextView textViewTitle;
    public final TextView textViewDescription;
    public ThemeColorPalette colorPalette;

    /**
     * localFieldCount, the number of observable fields, is passed straight through to
     * ViewDataBinding.
     */
    protected DeveloperOptionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textViewTitle, TextView textViewDescription) {
        super(bindingComponent, root, localFieldCount);
        this.textViewTitle = textViewTitle;
        this.textViewDescription = textViewDescription;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
