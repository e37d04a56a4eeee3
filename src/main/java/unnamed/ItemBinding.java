/*
 * Abstract data-binding base for a list item. It keeps references to an avatar, a content layout,
 * a container and three text views, plus a ThemeColorPalette field named item; subclasses
 * implement setItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final LinearLayout content;
    public final RelativeLayout container;
    public ThemeColorPalette item;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView durationText;

    public abstract void setItem(ThemeColorPalette item);

    /**
     * Arguments are stored by position: avatar comes from the second ImageView, and content and
     * container come from the first LinearLayout and the first RelativeLayout. Subclasses must
     * pass views in exactly this order.
     */
    public ItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.avatar = imageView2;
        this.content = linearLayout;
        this.container = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.durationText = textView3;
    }
}
