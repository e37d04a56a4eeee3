/*
 * An abstract data-binding base for a row with a Lottie animation, an avatar, an icon, a title and
 * a remove text, plus a palette and a Context variable. The protected constructor stores each view
 * once. The getters return the current variables, and the abstract setters leave storing and
 * applying them to a concrete binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of view_holder_group_users, one member row of a group (LottieItemBinding builds it):
 * GroupUsersAdapter's UserViewHolder fills the avatar, name and remove action; variables
 * colorPalette and activity.
 */
public abstract class BaseLottieBinding extends ViewDataBinding {
    public final LottieAnimationView animationViewContent;
    public final ImageView avatarView;
    public final ImageView iconView;
    public final TextView tvRemove;
    public final TextView titleView;

    protected ThemeColorPalette mColorPalette;
    /**
     * The type is Context rather than Activity, so this holds any Context passed to a subclass's
     * setActivity; it is null until one is set.
     */
    protected Context mActivity;

    protected BaseLottieBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationViewContent, ImageView avatarView, ImageView iconView, TextView tvRemove,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.animationViewContent = animationViewContent;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.tvRemove = tvRemove;
        this.titleView = titleView;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    /**
     * This returns the stored Context unchecked, so it is null before setActivity has run.
     */
    public Context getActivity() {
        return mActivity;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setActivity(Context activity);
}
