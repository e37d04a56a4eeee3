/*
 * Holds the views of a channel detail layout for Android data binding, together with the
 * ThemeColorPalette bound as viewModel. The binding component, root view and local field count go
 * straight to ViewDataBinding, and the constructor stores each view in a final field. Subclasses
 * supply setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ChannelDetailBinding extends ViewDataBinding {

    /**
     * These view fields are final and set only in the constructor, so a binding instance stays
     * tied to the views of the one layout it was created for.
     */
    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final LinearLayout container;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final TextView label1Text;

    public final TextView label2Text;

    public final TextView label3Text;

    public final TextView label4Text;

    public final TextView label5Text;
    
    /**
     * The constructor does not assign this field, so it is null until something sets it.
     */
    public ThemeColorPalette viewModel;

    public ChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            LinearLayout container, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView descriptionText, TextView label1Text, TextView label2Text, TextView label3Text, TextView label4Text, TextView label5Text) {
        // ViewDataBinding must be initialised before any field is assigned, so this call comes
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.label5Text = label5Text;
    }
    
    public abstract void setViewModel(ThemeColorPalette viewModel);
}
