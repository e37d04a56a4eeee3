package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_holder_channel_type, one channel type chip (CardRowBinding builds it):
 * ChannelTypeViewHolder colours the card and its name for the selected type; variable colorPalette.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView tvChannelType;

    protected ThemeColorPalette mColorPalette;

    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
            TextView tvChannelType) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tvChannelType = tvChannelType;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
