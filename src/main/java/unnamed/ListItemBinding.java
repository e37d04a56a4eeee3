/*
 * Holds the views of one list row as public final fields, each set once by the constructor, and
 * leaves applying a ThemeColorPalette to a subclass through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.general.presentation.CircularImageView;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView timestamp;

    public ThemeColorPalette mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding, where the count sizes its tracking
     * of observable local fields. Several view arguments share a type, so a swap would still
     * compile and bind the wrong view.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
                           LottieAnimationView lottie, AppCompatCheckBox checkBox, CircularImageView heroAvatar,
                           ImageView image, RelativeLayout relativeLayout, RelativeLayout linearLayout,
                           ImageView badge, TextView caption, TextView footer, TextView timestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.checkBox = checkBox;
        this.image = image;
        this.badge = badge;
        this.caption = caption;
        this.footer = footer;
        this.timestamp = timestamp;
    }

    public abstract void setViewModel(@Nullable ThemeColorPalette viewModel);
}
