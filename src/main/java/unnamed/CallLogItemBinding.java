/*
 * Base type for the call log row binding. A generated subclass finds the row's views and passes
 * them to this constructor, which stores them, and implements setColorPalette to fill
 * mColorPalette and rebind. The adapter inflates and fetches rows as this type, so it can bind
 * them without knowing the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a call log row, view_holder_call_notification (ViewHolderCallNotificationBinding
 * binds it): the caller's avatar, name, time, the call-back button and the unseen badge.
 */
public abstract class CallLogItemBinding extends ViewDataBinding {
    public final ContactAvatarBinding contentContactAvatar;
    public final TextView textViewTitle;
    public final TextView textViewDescription;
    public final TextView textViewTime;
    public final TextView tvBadge;
    public final RelativeLayout rlCallBack;
    public final View selectedOverlay;
    protected ThemeColorPalette mColorPalette;

    protected CallLogItemBinding(Object bindingComponent, View root, int localFieldCount,
            ContactAvatarBinding contentContactAvatar, TextView textViewTitle, TextView textViewDescription,
            TextView textViewTime, TextView tvBadge, RelativeLayout rlCallBack, View selectedOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.contentContactAvatar = contentContactAvatar;
        // Registers the included avatar binding as contained in this one, so it is bound together
        // with the row.
        setContainedBinding(contentContactAvatar);
        this.textViewTitle = textViewTitle;
        this.textViewDescription = textViewDescription;
        this.textViewTime = textViewTime;
        this.tvBadge = tvBadge;
        this.rlCallBack = rlCallBack;
        this.selectedOverlay = selectedOverlay;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
