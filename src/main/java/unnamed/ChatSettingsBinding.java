package unnamed;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_chat_settings: the chat background row and its arrow (each opens the
 * background choices) and the message preview switch; variables colorPalette,
 * navigateClickListener, subFragmentClickListener (FragmentChatSettingsBinding binds them).
 */
public abstract class ChatSettingsBinding extends ViewDataBinding {

    public final TextView tvChatBackground;
    public final View ivChatBackgroundArrow;
    public final Switch switchShowPreview;

    public ThemeColorPalette colorPalette;
    public View.OnClickListener navigateClickListener;
    public View.OnClickListener subFragmentClickListener;

    protected ChatSettingsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvChatBackground, View ivChatBackgroundArrow, Switch switchShowPreview) {
        super(bindingComponent, root, localFieldCount);
        this.tvChatBackground = tvChatBackground;
        this.ivChatBackgroundArrow = ivChatBackgroundArrow;
        this.switchShowPreview = switchShowPreview;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setNavigateClickListener(View.OnClickListener listener);

    public abstract void setSubFragmentClickListener(View.OnClickListener listener);
}
