/*
 * Declares the views of a group-member row and its palette variable, and leaves the palette setter
 * to a concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_holder_group_user, one member of a group (UserItemBinding builds it):
 * GroupUserAdapter casts to this type and hands it to its holder; variable colorPalette.
 */
public abstract class GroupUserItemBinding extends ViewDataBinding {
    /**
     * GroupUserViewHolder loads the member's icon attachment, or a placeholder, into this view.
     */
    public final ImageView avatarImage;
    public final ImageView imageIcon1;
    public final ImageView ivRole;
    public final RelativeLayout labelLayout1;
    /**
     * GroupUserViewHolder shows this only for ADMIN and OWNER participants.
     */
    public final RelativeLayout labelLayout2;
    public final RelativeLayout labelLayout3;
    /**
     * GroupUserViewHolder uses this as the remove icon, with the secondary callback as its click
     * action.
     */
    public final ImageView imageIcon2;
    /**
     * GroupUserViewHolder puts the persona's display name here.
     */
    public final TextView titleText;
    /**
     * GroupUserViewHolder puts the persona's email address here.
     */
    public final TextView subtitleText;
    /**
     * GroupUserViewHolder puts the owner or admin role text here.
     */
    public final TextView detailText;

    /**
     * Returned by getColorPalette. This class never assigns it, so it stays null unless a subclass
     * does.
     */
    protected ThemeColorPalette viewModel;

    protected GroupUserItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage,
            ImageView imageIcon1, ImageView ivRole, RelativeLayout labelLayout1, RelativeLayout labelLayout2,
            RelativeLayout labelLayout3, ImageView imageIcon2, TextView titleText, TextView subtitleText,
            TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.imageIcon1 = imageIcon1;
        this.ivRole = ivRole;
        this.labelLayout1 = labelLayout1;
        this.labelLayout2 = labelLayout2;
        this.labelLayout3 = labelLayout3;
        this.imageIcon2 = imageIcon2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public ThemeColorPalette getColorPalette() {
        return viewModel;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
