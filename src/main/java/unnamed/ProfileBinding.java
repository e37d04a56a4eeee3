package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the profile layout; the header is itself a binding from an included layout.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ContactAvatarBinding header;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView footer;

    public ThemePalette mViewModel;

    public ClickItemListener mUpperModel;

    public ClickItemListener mLowerModel;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linear,
                          ConstraintLayout root, ContactAvatarBinding header, LinearLayout linearLayout,
                          ImageView avatar, View divider, ImageView icon, TextView title, TextView subtitle,
                          TextView caption, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.header = header;
        // Registers the header binding as contained in this one. This has to come after the field
        // is assigned, since it passes that field.
        setContainedBinding(this.header);
        this.avatar = avatar;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
    }

    /**
     * Returns the last stored listener; storing and rebinding happen in the subclass setter.
     */
    public ClickItemListener getUpperModel() {
        return mUpperModel;
    }

    public abstract void setUpperModel(@Nullable ClickItemListener upperModel);

    public ClickItemListener getLowerModel() {
        return mLowerModel;
    }

    public abstract void setLowerModel(@Nullable ClickItemListener lowerModel);

    public abstract void setViewModel(@Nullable ThemePalette viewModel);

}
