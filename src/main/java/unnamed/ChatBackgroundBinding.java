package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.widget.GridView;

/**
 * Binding of activity_chat_background: a toolbar over the grid of default wallpapers and colours; variable colorPalette (ActivityChatBackgroundBinding binds it).
 */
public abstract class ChatBackgroundBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final GridView gvItems;

    public ThemeColorPalette colorPalette;

    protected ChatBackgroundBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, GridView gvItems) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.gvItems = gvItems;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
