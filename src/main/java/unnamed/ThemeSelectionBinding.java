package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.widget.FrameLayout;

/**
 * Binding of activity_theme_selection: a toolbar over the theme selection fragment; variable colorPalette (ActivityThemeSelectionBinding binds it).
 */
public abstract class ThemeSelectionBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;

    public ThemeColorPalette colorPalette;

    protected ThemeSelectionBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    /** Re-applies the palette, whose colours may have changed in place. */
    public void refresh() {
        invalidateAll();
    }
}
