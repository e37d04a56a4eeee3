package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.widget.FrameLayout;

/**
 * Binding of activity_preference_list: a toolbar over the settings fragment of the chat, notification and general settings screens; variable colorPalette (ActivityPreferenceListBinding binds it).
 */
public abstract class PreferenceListBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;

    public ThemeColorPalette colorPalette;

    protected PreferenceListBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
