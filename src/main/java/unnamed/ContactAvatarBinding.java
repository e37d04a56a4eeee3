/*
 * Base that the generated binding of content_contact_avatar extends. The subclass hands in the
 * avatar and flag views, and its setColorPalette stores the palette in mColorPalette for the
 * bindings to use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of content_contact_avatar (ContentContactAvatarBinding binds it), the avatar with its
 * country flag that list rows include.
 */
public abstract class ContactAvatarBinding extends ViewDataBinding {
    public final ImageView imageViewAvatar;
    public final RoundedImageView imageViewFlag;
    /**
     * Written by the subclass's setColorPalette; getColorPalette returns it, and it is null before
     * the first call.
     */
    protected ThemeColorPalette mColorPalette;

    protected ContactAvatarBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageViewAvatar, RoundedImageView imageViewFlag) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewFlag = imageViewFlag;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
